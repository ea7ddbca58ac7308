// Stands in for FocusInteraction.Focus: the component gained focus.
package unnamed;

public final class TouchDown implements TextChange {
}
