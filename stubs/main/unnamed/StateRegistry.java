// Stands in for androidx.savedstate.SavedStateRegistry: state providers by key, saved into and restored from the activity's Bundle.
package unnamed;

import android.os.Bundle;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StateRegistry {
    private static final String KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";
    private final LinkedHashMap<String, StateProvider> providers = new LinkedHashMap<>();
    private Bundle restored;

    // Saveable-state use (ObserveFieldsLambda 17, 18): the keys composed now, restored values, their saver.
    public SaveableHolder entries;
    public Map restoredValues;
    public SaverSpec saver;

    public StateRegistry() {
    }

    public StateRegistry(SaveableHolder entries, Map restoredValues, SaverSpec saver) {
        this.entries = entries;
        this.restoredValues = restoredValues;
        this.saver = saver;
    }

    /**
     * A key already registered is replaced here, where the androidx registry throws
     * IllegalArgumentException.
     */
    public final void registerProvider(String key, StateProvider provider) {
        providers.put(key, provider);
    }

    /**
     * Before restore() this returns null, where the androidx registry throws
     * IllegalStateException.
     */
    public final Bundle consumeRestored(String key) {
        Bundle state = restored == null ? null : restored.getBundle(key);
        if (state != null) restored.remove(key);
        return state;
    }

    final void restore(Bundle savedInstanceState) {
        restored = savedInstanceState == null ? null : savedInstanceState.getBundle(KEY);
    }

    final void save(Bundle outState) {
        Bundle all = new Bundle();
        if (restored != null) all.putAll(restored);
        for (Map.Entry<String, StateProvider> e : providers.entrySet()) all.putBundle(e.getKey(), e.getValue().saveState());
        outState.putBundle(KEY, all);
    }
}
