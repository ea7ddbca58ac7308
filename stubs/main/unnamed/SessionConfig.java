// Stands in for the media3 session state PlaybackSettings keeps.
package unnamed;

public final class SessionConfig {
}
