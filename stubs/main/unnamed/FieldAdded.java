// Stands in for HoverInteraction.Enter: a pointer started hovering.
package unnamed;

public final class FieldAdded implements TextChange {
}
