// Stands in for a request awaiting its response: the suspended caller.
package unnamed;

public final class PendingRequest {
    public Resumable continuation;
}
