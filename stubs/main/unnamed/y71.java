// Stand-in for renamed Compose helpers (y71): Arrangement.Top and materializing a modifier.
package unnamed;

import androidx.compose.runtime.Composer;

public final class y71 {
    public static final SpacedAligned h = new SpacedAligned(0f, null);

    // Views take the modifier as it is: there are no composed modifiers to resolve.
    public static UiModifier y(Composer composer, UiModifier modifier) {
        return modifier;
    }
}
