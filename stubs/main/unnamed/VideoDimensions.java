// Stands in for media3 VideoSize.
package unnamed;

public final class VideoDimensions {
}
