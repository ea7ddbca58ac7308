// Stands in for the library's easing curve type passed to AnimationFactory (no caller uses its members).
package unnamed;

public interface EasingCurve {
}
