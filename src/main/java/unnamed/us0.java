package unnamed;

/**
 * Marker interface that adds no members to ld0.
 */
public interface us0 extends ld0 {
}
