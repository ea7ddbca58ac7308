package unnamed;

/**
 * Marker interface that adds no members to DelegatableNode.
 */
public interface us0 extends DelegatableNode {
}
