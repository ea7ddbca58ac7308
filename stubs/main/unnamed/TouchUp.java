// Stands in for FocusInteraction.Unfocus: the focus that began with focus ended.
package unnamed;

public final class TouchUp implements TextChange {
    public final TouchDown focus;

    public TouchUp(TouchDown focus) {
        this.focus = focus;
    }
}
