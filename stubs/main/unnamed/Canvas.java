// Stand-in for the compose graphics Canvas; the border cache only holds it.
package unnamed;

public final class Canvas {
}
