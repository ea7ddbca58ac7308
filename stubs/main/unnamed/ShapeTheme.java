// Stand-in for Material3's Shapes: the card shape.
package unnamed;

public final class ShapeTheme {
    public final ShapeSpec shape = new ShapeSpec(12f);
}
