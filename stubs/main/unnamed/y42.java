// Stands in for Compose runtime's SnapshotMutableIntStateImpl (renamed y42): g reads the int.
package unnamed;

import androidx.compose.runtime.SnapshotMutableIntStateImpl;

public final class y42 extends SnapshotMutableIntStateImpl {
    public y42(int value) {
        super(value);
    }

    public final int g() {
        return getIntValue();
    }
}
