// Stand-in for Compose foundation's size modifiers (SizeKt): fillMaxWidth and heightIn.
package unnamed;

public final class SizeModifiers {
    public static final UiModifier BASE = fill();

    private static UiModifier fill() {
        UiModifier m = ModifierRoot.INSTANCE.copy();
        m.fillWidth = true;
        return m;
    }

    // NaN leaves a bound open; views know only a minimum height.
    public static UiModifier heightRange(UiModifier modifier, float min, float max) {
        UiModifier m = modifier.copy();
        m.minHeight = min;
        return m;
    }
}
