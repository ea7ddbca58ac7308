// Stands in for Compose runtime's SnapshotMutableFloatStateImpl (renamed x42): g reads the float, h writes it.
package unnamed;

import androidx.compose.runtime.SnapshotMutableFloatStateImpl;

public final class x42 extends SnapshotMutableFloatStateImpl {
    public x42(float value) {
        super(value);
    }

    public final float g() {
        return getFloatValue();
    }

    public final void h(float value) {
        setFloatValue(value);
    }
}
