// Stand-in for Compose UI's ComposedModifierKt: materializing a modifier.
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposedModifierKt {
    // Views take the modifier as it is: there are no composed modifiers to resolve.
    public static UiModifier materialize(Composer composer, UiModifier modifier) {
        return modifier;
    }
}
