package unnamed;

/**
 * t43 made from a brush and an alpha; b always returns nz.g, whatever the brush.
 */
public final class BrushStyle implements t43 {
    public final nt value;
    public final float alpha;

    public BrushStyle(nt brush, float f) {
        this.value = brush;
        this.alpha = f;
    }

    @Override // unnamed.t43
    public final float a() {
        return this.alpha;
    }

    @Override // unnamed.t43
    public final long b() {
        int i = nz.h;
        return nz.g;
    }

    @Override // unnamed.t43
    public final mt c() {
        return this.value;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BrushStyle) {
                BrushStyle brushStyle = (BrushStyle) obj;
                // The brush is compared by identity, so two distinct but equal brushes make
                // unequal styles; hashCode stays consistent with this.
                if (this.value == brushStyle.value && Float.compare(this.alpha, brushStyle.alpha) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Float.hashCode(this.alpha) + (this.value.hashCode() * 31);
    }

    public final String toString() {
        return "BrushStyle(value=" + this.value + ", alpha=" + this.alpha + ')';
    }
}
