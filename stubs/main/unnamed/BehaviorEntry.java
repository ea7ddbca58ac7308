// Stands in for one registration: a key and its behaviour callback.
package unnamed;

public final class BehaviorEntry {
    public final Object key;
    public final BehaviorFn fn;

    public BehaviorEntry(Object key, BehaviorFn fn) {
        this.key = key;
        this.fn = fn;
    }
}
