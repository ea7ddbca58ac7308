// Stands in for media3 analytics lambdas: a downstream-format event, or the end-of-flush event carrying the collector and player.
package unnamed;

public final class DispatchTask extends BasicEventTask {
    public DispatchTask(EventStamp stamp, LoadData data) {
        super(stamp, data);
    }

    public DispatchTask(PlaybackEventCollector collector, PlayerCore player) {
        super(collector, player);
    }
}
