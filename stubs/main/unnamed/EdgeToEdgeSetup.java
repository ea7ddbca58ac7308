// Stands in for androidx.activity's enableEdgeToEdge body: applies the bar styles for the current dark mode.
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

public final class EdgeToEdgeSetup implements Runnable {
    private final EdgeToEdgeBase impl;
    private final BarStyle status;
    private final BarStyle nav;
    private final Activity activity;
    private final View view;

    public EdgeToEdgeSetup(EdgeToEdgeBase impl, BarStyle status, BarStyle nav, Activity activity, View view) {
        this.impl = impl;
        this.status = status;
        this.nav = nav;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void run() {
        Resources resources = view.getResources();
        impl.setUp(status, nav, activity.getWindow(), view, status.detector.isDark(resources), nav.detector.isDark(resources));
    }
}
