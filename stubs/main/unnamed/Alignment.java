// Stand-in for Compose UI's Alignment: an alignment by kind (0 start, 5 centre).
package unnamed;

public final class Alignment {
    public static final Alignment Start = new Alignment((byte) 0);
    public final byte kind;

    public Alignment(byte kind) {
        this.kind = kind;
    }
}
