// Stands in for PressInteraction.Release: the press ended by release.
package unnamed;

public final class KeyboardShown implements TextChange {
    public final TextValue press;

    public KeyboardShown(TextValue press) {
        this.press = press;
    }
}
