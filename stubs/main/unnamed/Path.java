// Stand-in for the compose graphics Path; the border cache only holds it.
package unnamed;

public final class Path {
}
