// Stands in for androidx.compose.ui.focus.FocusRequesterModifierNode.
package unnamed;

public interface RequesterNode {
}
