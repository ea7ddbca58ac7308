// Stand-in for Compose UI's Shape: a rounded rectangle with this corner radius (dp).
package unnamed;

public final class ShapeSpec {
    public final float radius;

    public ShapeSpec(float radius) {
        this.radius = radius;
    }
}
