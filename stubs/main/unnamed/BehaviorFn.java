// Stands in for a behaviour callback registered for a key.
package unnamed;

public interface BehaviorFn {
    Object invoke(Object key);
}
