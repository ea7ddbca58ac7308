// Stand-in for the compose graphics CanvasDrawScope; the border cache only holds it.
package unnamed;

public final class CanvasDrawScope {
}
