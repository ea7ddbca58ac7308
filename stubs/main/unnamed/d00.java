// Stand-in for Compose foundation's ColumnKt (renamed d00): the column measure policy.
package unnamed;

import android.widget.LinearLayout;
import androidx.compose.runtime.Composer;

public final class d00 {
    public static f00 a(mk verticalArrangement, lj0 horizontalAlignment, Composer composer, int changed) {
        return new f00(LinearLayout.VERTICAL, verticalArrangement.space);
    }
}
