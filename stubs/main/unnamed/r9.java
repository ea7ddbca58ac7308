// Stand-in for the compose graphics ImageBitmap (renamed); the border cache only holds it.
package unnamed;

public final class r9 {
}
