// Stands in for a cancellable timeout job.
package unnamed;

public interface Cancellable {
    void cancel();
}
