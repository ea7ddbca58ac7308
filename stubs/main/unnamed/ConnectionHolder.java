// Stands in for a connection's state: the timeout armed while a response is awaited.
package unnamed;

public final class ConnectionHolder {
    public Cancellable timeoutJob;
}
