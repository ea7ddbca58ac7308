// Stand-in for Compose foundation's ColumnKt: the column measure policy.
package unnamed;

import android.widget.LinearLayout;
import androidx.compose.runtime.Composer;

public final class ColumnKt {
    public static RowColumnMeasurePolicy columnMeasurePolicy(SpacedAligned verticalArrangement, Alignment horizontalAlignment, Composer composer, int changed) {
        return new RowColumnMeasurePolicy(LinearLayout.VERTICAL, verticalArrangement.space);
    }
}
