// Stands in for Compose UI's DelegatableNode; no member of it is called.
package unnamed;

public interface DelegatableNode {
}
