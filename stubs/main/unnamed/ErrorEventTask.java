// Stands in for a media3 analytics event lambda (player error).
package unnamed;

public final class ErrorEventTask extends BasicEventTask {
    public ErrorEventTask(EventStamp stamp, PlaybackFailure error, byte kind) {
        super(stamp, error, kind);
    }
}
