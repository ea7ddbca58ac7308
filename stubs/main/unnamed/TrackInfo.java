// Stands in for media3 Tracks.
package unnamed;

public final class TrackInfo {
}
