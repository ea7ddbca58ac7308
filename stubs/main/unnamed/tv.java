// Stand-in for the compose graphics CanvasDrawScope (renamed); the border cache only holds it.
package unnamed;

public final class tv {
}
