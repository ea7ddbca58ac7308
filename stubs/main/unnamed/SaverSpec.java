// Stands in for Compose's Saver: turns a value into what a saved-state bundle can keep.
package unnamed;

public interface SaverSpec {
    Object save(Object value);
}
