// Stands in for media3 Util: the library label (read to initialize the class) and time conversion.
package unnamed;

public final class MediaUtil {
    public static final String BUILD_LABEL = "AndroidXMedia3";

    // Unset and end-of-source times pass through unchanged.
    public static long usToMs(long us) {
        return us <= -9223372036854775807L ? us : us / 1000;
    }
}
