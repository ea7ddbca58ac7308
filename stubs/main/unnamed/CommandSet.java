// Stands in for media3 Player.Commands.
package unnamed;

public final class CommandSet {
}
