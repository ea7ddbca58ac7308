// Stands in for Compose UI's vertical gradient brush (ARGB colours top to bottom).
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Shader;

public final class GradientBrush {
    public final int[] colors;

    public GradientBrush(int[] colors) {
        this.colors = colors;
    }

    final Shader shader(float height) {
        return new LinearGradient(0f, 0f, 0f, height, colors, null, Shader.TileMode.CLAMP);
    }
}
