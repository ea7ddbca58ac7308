// Stands in for a Compose Path kept with the colour and stroke width it is drawn with.
package unnamed;

import android.graphics.Path;

public final class StrokePath {
    public final Path path;
    public final long color;
    public final float width;

    public StrokePath(Path path, long color, float width) {
        this.path = path;
        this.color = color;
        this.width = width;
    }
}
