/*
 * Immutable holder pairing a wz0 with an ng2, both set once at construction.
 */
package unnamed;

public final class TypedPair {
    public final wz0 first;
    public final ng2 second;

    public TypedPair(wz0 first, ng2 second) {
        this.first = first;
        this.second = second;
    }
}
