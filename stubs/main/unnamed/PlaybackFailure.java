// Stands in for media3 ExoPlaybackException: periodKey names the failing period, if known.
package unnamed;

public class PlaybackFailure extends Exception {
    public PeriodKey periodKey;
}
