// Stands in for onDispose lambdas, by kind: 1 unregisters a key from a state registry, 3 removes a value listener.
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class DisposeLambda implements DisposableEffectResult {
    public final Object owner;
    public final Object item;
    public final byte kind;

    public DisposeLambda(Object owner, Object item, byte kind) {
        this.owner = owner;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        if (kind == 1) {
            ((StateRegistry) owner).entries.unregister(item);
        } else {
            ((ValueHolder) owner).listeners.remove(item);
        }
    }
}
