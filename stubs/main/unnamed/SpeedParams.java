// Stands in for media3 PlaybackParameters.
package unnamed;

public final class SpeedParams {
}
