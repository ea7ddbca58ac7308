// Stands in for androidx.compose.ui.Modifier.Node: told when it is attached to and detached from the layout tree.
package unnamed;

public abstract class AttachableNode {
    public void onAttach() {
    }

    public void onDetach() {
    }
}
