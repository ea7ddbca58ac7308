// Stand-in for the compose graphics ImageBitmap; the border cache only holds it.
package unnamed;

public final class ImageBitmap {
}
