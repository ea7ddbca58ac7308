// Stands in for media3 ListenerSet.Event: what a queued event does to one listener.
package unnamed;

public interface EventCallback {
    void invoke(Object listener);
}
