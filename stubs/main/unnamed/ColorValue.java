// Stand-in for Compose UI's Color: value is the ARGB colour (0 = unspecified).
package unnamed;

public final class ColorValue {
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }
}
