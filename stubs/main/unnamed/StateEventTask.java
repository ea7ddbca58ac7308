// Stands in for media3 analytics event lambdas (state changes).
package unnamed;

public final class StateEventTask extends BasicEventTask {
    public StateEventTask(byte kind) {
        super(kind);
    }

    public StateEventTask(EventStamp stamp, int reason) {
        super(stamp, reason);
    }
}
