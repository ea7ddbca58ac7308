// Stands in for Kotlin's outlined require() failure naming the offending value.
package unnamed;

public final class ErrorUtils {
    public static void illegalArgumentFor(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }
}
