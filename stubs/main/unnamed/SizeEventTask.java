// Stands in for a media3 analytics event lambda (video size).
package unnamed;

public final class SizeEventTask extends BasicEventTask {
    public SizeEventTask(EventStamp stamp, VideoDimensions size) {
        super(stamp, size);
    }
}
