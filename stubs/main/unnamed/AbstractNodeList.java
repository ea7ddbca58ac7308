// Stand-in for SafeIterableMap.SupportRemove (androidx arch core, renamed): told when a node leaves the list.
package unnamed;

public abstract class AbstractNodeList {
    public abstract void unlink(Node removed);
}
