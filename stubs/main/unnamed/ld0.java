// Stands in for Compose UI's DelegatableNode (renamed ld0); no member of it is called.
package unnamed;

public interface ld0 {
}
