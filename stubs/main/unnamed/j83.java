// Stands in for media3 mp4 TrackSampleTable (renamed).
package unnamed;

public final class j83 {
}
