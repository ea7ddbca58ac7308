// Stands in for a draw cache holding the outline last made for its shape.
package unnamed;

public final class OutlineHolder {
    public ShapeOutline outline;
}
