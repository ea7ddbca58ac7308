// Stands in for a Canvas composable's DrawScope with path helpers: whole paths, and arcs as the [start, end] px stretch of a path.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

public final class CanvasScope extends Drawer {
    public CanvasScope(Canvas canvas, float density, float width, float height) {
        super(canvas, density, width, height);
    }

    public static void drawPath(CanvasScope s, StrokePath path, Object style) {
        s.canvas.drawPath(path.path, s.paint(path.color, 1f, style));
    }

    public static void drawArc(CanvasScope s, StrokePath path, float startPx, float endPx) {
        stretch(s, path, startPx, endPx, Paint.Cap.BUTT);
    }

    public static void drawRoundedArc(CanvasScope s, StrokePath path, float startPx, float endPx) {
        stretch(s, path, startPx, endPx, Paint.Cap.ROUND);
    }

    private static void stretch(CanvasScope s, StrokePath path, float startPx, float endPx, Paint.Cap cap) {
        Path part = new Path();
        new PathMeasure(path.path, false).getSegment(startPx, endPx, part, true);
        Paint p = s.paint(path.color, 1f, new StrokeStyle(path.width, 4f, 0, 0, 30));
        p.setStrokeCap(cap);
        s.canvas.drawPath(part, p);
    }
}
