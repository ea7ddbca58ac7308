// Stands in for media3 LoadEventInfo (what a load was).
package unnamed;

public final class LoadInfo {
}
