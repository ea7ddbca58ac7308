// Stand-in for the renamed hash helper (HashUtils.combine): adds a field's hash, then multiplies.
package unnamed;

public final class yv2 {
    public static int c(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int c(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }
}
