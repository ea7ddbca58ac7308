// Stand-in for Compose UI's semantics modifiers: runs the block on a receiver and keeps what it set.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SemanticsModifiers {
    public static UiModifier semantics(UiModifier modifier, boolean mergeDescendants, Function1 properties) {
        SemanticsScope scope = new SemanticsScope();
        properties.invoke(scope);
        UiModifier m = modifier.copy();
        m.semantics.putAll(scope.values);
        return m;
    }

    public static UiModifier clearAndSetSemantics(UiModifier modifier, Function1 properties) {
        UiModifier m = modifier.copy();
        m.semantics.clear();
        return semantics(m, false, properties);
    }
}
