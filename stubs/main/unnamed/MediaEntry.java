// Stands in for media3 MediaItem.
package unnamed;

public final class MediaEntry {
}
