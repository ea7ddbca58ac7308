// Stand-in for the renamed node type FlagUpdater asks for the flag at an index.
package unnamed;

public interface xs0 {
    boolean N0(int index);
}
