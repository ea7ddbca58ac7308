// Stands in for PressInteraction.Cancel: the press was cancelled.
package unnamed;

public final class KeyboardHidden implements TextChange {
    public final TextValue press;

    public KeyboardHidden(TextValue press) {
        this.press = press;
    }
}
