// Stands in for Compose UI's TextForegroundStyle: a is the alpha, b the colour, c the brush.
package unnamed;

public interface TextForegroundStyle {
    float a();

    long b();

    Brush c();
}
