// Stands in for media3 Player.PositionInfo.
package unnamed;

public final class PositionInfo {
}
