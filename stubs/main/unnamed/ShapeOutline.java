// Stands in for Compose UI's Outline: the shape's path at the drawn size.
package unnamed;

import android.graphics.Path;

public final class ShapeOutline {
    public final Path path;

    public ShapeOutline(Path path) {
        this.path = path;
    }
}
