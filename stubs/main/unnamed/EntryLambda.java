// Stands in for the onDispose of a shown entry (kind 9): it leaves its host.
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class EntryLambda implements DisposableEffectResult {
    public final RouteEntry entry;
    public final byte kind;

    public EntryLambda(RouteEntry entry, byte kind) {
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        entry.host.entries.remove(entry);
        entry.host = null;
    }
}
