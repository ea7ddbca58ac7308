// Stands in for androidx.fragment.app.FragmentManagerImpl (the host's fragment manager; no fragments are added).
package unnamed;

public final class ChildManager {
}
