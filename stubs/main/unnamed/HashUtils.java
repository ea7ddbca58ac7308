// Stand-in for a renamed library hash helper: combine adds a field's hash, then multiplies.
package unnamed;

public final class HashUtils {
    public static int combine(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int combine(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }
}
