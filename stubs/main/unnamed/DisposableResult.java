// Stands in for an effect's empty onDispose {} result (kinds 0 and 2: nothing to undo).
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class DisposableResult implements DisposableEffectResult {
    public final byte kind;

    public DisposableResult(byte kind) {
        this.kind = kind;
    }

    @Override
    public void dispose() {
    }
}
