// Stand-in for Compose UI's ComposeUiNode.Constructor: makes a layout node, here a LinearLayout.
package unnamed;

import android.app.ActivityThread;
import android.widget.LinearLayout;
import kotlin.jvm.functions.Function0;

public final class ComposeUiNode {
    public static final Function0<LinearLayout> Constructor = () -> new LinearLayout(ActivityThread.currentApplication());
}
