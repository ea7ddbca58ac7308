// Stands in for a media3 analytics event lambda (playback parameters).
package unnamed;

public final class ParamsEventTask extends BasicEventTask {
    public ParamsEventTask(byte kind) {
        super(kind);
    }
}
