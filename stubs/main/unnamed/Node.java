// Stand-in for SafeIterableMap.Entry (androidx arch core, renamed): a doubly linked node.
package unnamed;

public final class Node {
    public Node next;
    public Node prev;
}
