/*
 * Bundles a kl0 scope with a fresh xa0 queue of its own and an initialized flag that starts false.
 */
package unnamed;

public final class ScopedState {
    public final kl0 scope;
    public final xa0 queue = new xa0();
    public boolean initialized = false;

    public ScopedState(kl0 scope) {
        this.scope = scope;
    }
}
