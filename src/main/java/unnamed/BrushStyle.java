/*
 * Holds a shader brush and an alpha as a text foreground style: a() hands back the alpha and c()
 * the brush given to the constructor. Equality and hashing rest on those two fields, so two styles
 * are equal only when they share the very same brush object and the same alpha.
 */
package unnamed;

/**
 * TextForegroundStyle made from a brush and an alpha; b always returns nz.g, whatever the brush.
 */
public final class BrushStyle implements TextForegroundStyle {
    public final ShaderBrush value;
    public final float alpha;

    public BrushStyle(ShaderBrush brush, float f) {
        this.value = brush;
        this.alpha = f;
    }

    @Override // unnamed.TextForegroundStyle
    public final float a() {
        return this.alpha;
    }

    @Override // unnamed.TextForegroundStyle
    public final long b() {
        int i = nz.h;
        return nz.g;
    }

    @Override // unnamed.TextForegroundStyle
    public final Brush c() {
        return this.value;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BrushStyle) {
                BrushStyle brushStyle = (BrushStyle) obj;
                // The brush is compared by reference, not with equals. Float.compare treats NaN as
                // equal to NaN and 0.0f as different from -0.0f.
                if (this.value == brushStyle.value && Float.compare(this.alpha, brushStyle.alpha) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Calls hashCode on the brush, so a null brush makes this throw NullPointerException.
        return Float.hashCode(this.alpha) + (this.value.hashCode() * 31);
    }

    public final String toString() {
        return "BrushStyle(value=" + this.value + ", alpha=" + this.alpha + ')';
    }
}
