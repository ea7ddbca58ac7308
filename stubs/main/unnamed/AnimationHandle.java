// Stands in for the animation an AnimationFactory hands back (library type; no caller uses its members).
package unnamed;

public interface AnimationHandle {
}
