// Stands in for Compose UI's DrawScope: draws on an android Canvas of the given size at the given density.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Drawer {
    public final Canvas canvas;
    public final float density;
    public final float width;
    public final float height;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Drawer(Canvas canvas, float density, float width, float height) {
        this.canvas = canvas;
        this.density = density;
        this.width = width;
        this.height = height;
    }

    public final float toPx(float dp) {
        return dp * density;
    }

    // Colours are ARGB, as ColorValue holds them.
    final Paint paint(long color, float alpha, Object style) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor((int) color);
        paint.setAlpha(Math.round(paint.getAlpha() * alpha));
        if (style instanceof StrokeStyle) {
            StrokeStyle s = (StrokeStyle) style;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(s.width);
            paint.setStrokeMiter(s.miter);
            paint.setStrokeCap(Paint.Cap.values()[s.cap]);
            paint.setStrokeJoin(Paint.Join.values()[s.join]);
        }
        return paint;
    }

    // In the draw calls mask marks defaulted parameters, as the compiler's $default functions do.
    public static void drawOutline(Drawer d, ShapeOutline outline, SolidBrush brush, float alpha, Object style, int mask) {
        d.canvas.drawPath(outline.path, d.paint(brush.color, (mask & 4) != 0 ? 1f : alpha, (mask & 8) != 0 ? Fill.INSTANCE : style));
    }

    public static void drawRect(Drawer d, GradientBrush brush, long topLeft, long size, float alpha, Object style, int mask) {
        float x = (mask & 2) != 0 ? 0f : Float.intBitsToFloat((int) (topLeft >> 32)), y = (mask & 2) != 0 ? 0f : Float.intBitsToFloat((int) topLeft);
        float w = (mask & 4) != 0 ? d.width - x : Float.intBitsToFloat((int) (size >> 32)), h = (mask & 4) != 0 ? d.height - y : Float.intBitsToFloat((int) size);
        Paint p = d.paint(0xFF000000L, (mask & 8) != 0 ? 1f : alpha, (mask & 16) != 0 ? Fill.INSTANCE : style);
        p.setShader(brush.shader(h));
        d.canvas.drawRect(x, y, x + w, y + h, p);
    }

    public static void drawCircle(Drawer d, long color, float radius, long center, Object style, int mask) {
        float cx = (mask & 4) != 0 ? d.width / 2 : Float.intBitsToFloat((int) (center >> 32));
        float cy = (mask & 4) != 0 ? d.height / 2 : Float.intBitsToFloat((int) center);
        d.canvas.drawCircle(cx, cy, radius, d.paint(color, 1f, (mask & 16) != 0 ? Fill.INSTANCE : style));
    }
}
