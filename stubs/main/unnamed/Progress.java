// Stands in for a step counter kept as compose int state, advanced by callbacks.
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

public final class Progress {
    public final MutableIntState state = SnapshotIntStateKt.mutableIntStateOf(0);

    public final void advance(int steps) {
        state.setIntValue(state.getIntValue() + steps);
    }
}
