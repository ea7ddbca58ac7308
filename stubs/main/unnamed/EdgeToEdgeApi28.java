// Stands in for androidx.activity.EdgeToEdgeApi28: content also under short-edge display cutouts.
package unnamed;

import android.view.Window;

public class EdgeToEdgeApi28 extends EdgeToEdgeBase {
    @Override
    public void applyToWindow(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = 1;
    }
}
