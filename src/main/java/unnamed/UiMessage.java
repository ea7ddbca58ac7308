package unnamed;

/** A message for the screens: its kind picks the text, count fills it where the text takes a number. */
public final class UiMessage {
    public final int kind;
    public final Long count;

    public UiMessage(int kind) {
        this.kind = kind;
        this.count = null;
    }

    public UiMessage(int kind, long count) {
        this.kind = kind;
        this.count = count;
    }
}
