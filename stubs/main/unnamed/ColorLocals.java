// Stand-in for Material3's LocalColorScheme and LocalContentColor.
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ColorLocals {
    public static final ProvidableCompositionLocal<ThemeColors> CURRENT = CompositionLocalKt.staticCompositionLocalOf(ThemeColors::new);
    /**
     * Material3's LocalContentColor defaults to black; this stub's default differs.
     */
    public static final ProvidableCompositionLocal<ColorValue> CONTENT_COLOR = CompositionLocalKt.staticCompositionLocalOf(() -> new ColorValue(0xFF1D1B20L));
}
