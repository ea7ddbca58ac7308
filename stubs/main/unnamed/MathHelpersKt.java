// Stands in for Compose UI's MathHelpersKt: lerp.
package unnamed;

public final class MathHelpersKt {
    /** Linear interpolation from start to stop. */
    public static float lerp(float start, float stop, float fraction) {
        return (1.0f - fraction) * start + fraction * stop;
    }
}
