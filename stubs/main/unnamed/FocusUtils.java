// Stands in for a renamed library helper class: static members several callers share.
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

public final class FocusUtils {
    // MainActivity's content: the app's root composable.
    public static final ComposableLambda appContent = AppRoot.content;

    // Modifier.padding(horizontal, vertical); bit 0 of defaults leaves horizontal 0, bit 1 vertical.
    public static UiModifier paddingSymmetric(UiModifier modifier, float horizontal, float vertical, int defaults) {
        float h = (defaults & 1) != 0 ? 0f : horizontal, v = (defaults & 2) != 0 ? 0f : vertical;
        return modifier.padding(h, v, h, v);
    }

    // Modifier.padding(start, top, end, bottom = 0); bits 0..2 of defaults leave start, top, end 0.
    public static UiModifier paddingSides(UiModifier modifier, float start, float top, float end, int defaults) {
        return modifier.padding((defaults & 1) != 0 ? 0f : start, (defaults & 2) != 0 ? 0f : top, (defaults & 4) != 0 ? 0f : end, 0f);
    }
}
