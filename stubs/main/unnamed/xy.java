// Stands in for a float range (ClosedFloatingPointRange<Float>): a is the start, b the inclusive end.
package unnamed;

public final class xy {
    public final float a;
    public final float b;

    public xy(float a, float b) {
        this.a = a;
        this.b = b;
    }
}
