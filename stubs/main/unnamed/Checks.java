// Stands in for media3 Assertions.
package unnamed;

public final class Checks {
    public static void checkState(boolean ok) {
        if (!ok) throw new IllegalStateException();
    }

    public static void checkArgument(boolean ok) {
        if (!ok) throw new IllegalArgumentException();
    }
}
