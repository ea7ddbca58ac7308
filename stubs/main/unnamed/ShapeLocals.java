// Stand-in for Material3's LocalShapes.
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ShapeLocals {
    public static final ProvidableCompositionLocal<ShapeTheme> SHAPES = CompositionLocalKt.staticCompositionLocalOf(ShapeTheme::new);
}
