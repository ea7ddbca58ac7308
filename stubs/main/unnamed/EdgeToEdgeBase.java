// Stands in for androidx.activity.EdgeToEdgeBase/Impl: content drawn behind the system bars, bar colours and icons by style.
package unnamed;

import android.view.View;
import android.view.Window;

public class EdgeToEdgeBase {
    public void setUp(BarStyle status, BarStyle nav, Window window, View view, boolean statusDark, boolean navDark) {
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | (statusDark ? 0 : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) | (navDark ? 0 : View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR));
        colors(status, nav, window, statusDark, navDark);
    }

    void colors(BarStyle status, BarStyle nav, Window window, boolean statusDark, boolean navDark) {
        window.setStatusBarColor(status.scrim(statusDark));
        window.setNavigationBarColor(nav.scrim(navDark));
    }

    public void applyToWindow(Window window) {
    }
}
