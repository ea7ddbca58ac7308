// Stand-in for Material3's LocalTypography.
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class TypographyLocals {
    public static final ProvidableCompositionLocal<TypographySet> CURRENT = CompositionLocalKt.staticCompositionLocalOf(TypographySet::new);
}
