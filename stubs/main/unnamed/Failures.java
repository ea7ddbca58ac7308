// Stands in for the Kotlin runtime's throw helpers that the shrinker gathered in one class.
package unnamed;

import kotlin.KotlinNothingValueException;

public final class Failures {
    /** A call typed Nothing returned normally. */
    public static void nothingReturned() {
        throw new KotlinNothingValueException();
    }

    public static void unreachable() {
        throw new KotlinNothingValueException();
    }

    /** A frame was awaited in a context that carries an animation policy this host does not run. */
    public static void unsupportedContext() {
        throw new IllegalStateException("Unsupported coroutine context for frame waits");
    }
}
