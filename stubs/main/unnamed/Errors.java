// Stands in for Kotlin's error()/check/require helpers: throw IllegalStateException / IllegalArgumentException.
package unnamed;

public final class Errors {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
