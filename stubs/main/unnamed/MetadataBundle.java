// Stands in for media3 Metadata.
package unnamed;

public final class MetadataBundle {
}
