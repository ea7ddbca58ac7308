// Stands in for androidx.activity.EdgeToEdgeApi35: bar colours are ignored from Android 15, only contrast is set.
package unnamed;

import android.view.Window;

public class EdgeToEdgeApi35 extends EdgeToEdgeApi30 {
    @Override
    void colors(BarStyle status, BarStyle nav, Window window, boolean statusDark, boolean navDark) {
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(true);
    }
}
