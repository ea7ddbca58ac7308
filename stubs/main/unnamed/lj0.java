// Stand-in for the renamed helper class lj0: k throws IllegalStateException (Errors.illegalState); an instance is an alignment by kind (0 start, 5 centre).
package unnamed;

public final class lj0 {
    public final byte kind;

    public lj0(byte kind) {
        this.kind = kind;
    }

    public static void k(String message) {
        throw new IllegalStateException(message);
    }
}
