// Stands in for a media3 analytics event lambda (position discontinuity).
package unnamed;

public final class PositionEventTask extends BasicEventTask {
    public PositionEventTask(EventStamp stamp, int reason, PositionInfo oldPosition, PositionInfo newPosition) {
        super(stamp, reason, oldPosition, newPosition);
    }
}
