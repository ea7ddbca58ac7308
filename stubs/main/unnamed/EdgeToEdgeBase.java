// Stands in for androidx.activity.EdgeToEdgeBase/Impl: content drawn behind the system bars, bar colours and icons by style.
package unnamed;

import android.view.View;
import android.view.Window;

public class EdgeToEdgeBase {
    public void setUp(BarStyle status, BarStyle nav, Window window, View view, boolean statusDark, boolean navDark) {
        // LAYOUT_STABLE | LAYOUT_HIDE_NAVIGATION | LAYOUT_FULLSCREEN, plus light status (0x2000) and navigation (0x10) icons.
        view.setSystemUiVisibility(0x700 | (statusDark ? 0 : 0x2000) | (navDark ? 0 : 0x10));
        colors(status, nav, window, statusDark, navDark);
    }

    void colors(BarStyle status, BarStyle nav, Window window, boolean statusDark, boolean navDark) {
        window.setStatusBarColor(status.scrim(statusDark));
        window.setNavigationBarColor(nav.scrim(navDark));
    }

    public void applyToWindow(Window window) {
    }
}
