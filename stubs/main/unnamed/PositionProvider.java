// Stands in for Compose UI's PopupPositionProvider: where the popup goes for the anchor's window position and its own size.
package unnamed;

public interface PositionProvider {
    int[] position(int anchorX, int anchorY, int width, int height);
}
