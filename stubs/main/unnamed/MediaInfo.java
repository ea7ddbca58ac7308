// Stands in for media3 MediaMetadata.
package unnamed;

public final class MediaInfo {
}
