// Stands in for Compose UI's ContentDrawScope: a DrawScope that can draw the content it decorates.
package unnamed;

import android.graphics.Canvas;

public final class ContentDrawer extends Drawer {
    public final Runnable content;

    public ContentDrawer(Canvas canvas, float density, float width, float height, Runnable content) {
        super(canvas, density, width, height);
        this.content = content;
    }

    public final void drawContent() {
        content.run();
    }
}
