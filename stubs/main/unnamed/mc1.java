// Stand-in for Compose UI's ComposeUiNode.Constructor (renamed mc1.X): makes a layout node, here a LinearLayout.
package unnamed;

import android.app.ActivityThread;
import android.widget.LinearLayout;
import kotlin.jvm.functions.Function0;

public final class mc1 {
    public static final Function0<LinearLayout> X = () -> new LinearLayout(ActivityThread.currentApplication());
}
