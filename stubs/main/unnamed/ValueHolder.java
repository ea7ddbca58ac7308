// Stands in for an animated value: compose state plus listeners told of each new value.
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.ArrayList;

public final class ValueHolder {
    public final ArrayList<ValueListener> listeners = new ArrayList<>();
    private final MutableState<Object> state;

    public ValueHolder(Object initial) {
        state = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
    }

    public final Object getValue() {
        return state.getValue();
    }

    public final void setValue(Object value) {
        state.setValue(value);
        for (ValueListener l : new ArrayList<>(listeners)) l.onValue(value);
    }
}
