// Stands in for Compose UI's TextForegroundStyle: a is the alpha, b the colour, c the brush.
package unnamed;

public interface t43 {
    float a();

    long b();

    mt c();
}
