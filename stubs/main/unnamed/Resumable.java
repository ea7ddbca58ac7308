// Stands in for a suspended caller waiting to be resumed with a value.
package unnamed;

public interface Resumable {
    void resume(Object value);
}
