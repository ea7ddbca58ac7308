// Stands in for HoverInteraction.Exit: the hover that began with enter ended.
package unnamed;

public final class FieldRemoved implements TextChange {
    public final FieldAdded enter;

    public FieldRemoved(FieldAdded enter) {
        this.enter = enter;
    }
}
