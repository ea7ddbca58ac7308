// Stands in for media3 CueGroup.
package unnamed;

public final class CaptionGroup {
}
