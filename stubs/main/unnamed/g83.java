// Stands in for media3 TrackOutput of an mp4 track (renamed).
package unnamed;

public final class g83 {
}
