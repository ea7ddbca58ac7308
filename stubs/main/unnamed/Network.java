// Stands in for androidx.activity.ComponentActivity: saved state, context listeners, lifecycle, view-model store and back dispatcher of an Activity.
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import java.util.ArrayList;

public class Network extends Activity implements ItemsSource, ViewModelStoreOwner, StateRegistryOwner {
    public final StateController stateController = new StateController();
    public final BackDispatcher backDispatcher = new BackDispatcher();
    private final Flow flow = new Flow();
    private final ViewModelStore store = new ViewModelStore();
    private final ArrayList<ContextListener> contextListeners = new ArrayList<>();

    public final void addContextListener(ContextListener listener) {
        contextListeners.add(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        stateController.registry.restore(savedInstanceState);
        for (ContextListener listener : contextListeners) listener.onContextAvailable(this);
        super.onCreate(savedInstanceState);
        flow.setState(Flow.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        flow.setState(Flow.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        flow.setState(Flow.RESUMED);
    }

    @Override
    protected void onPause() {
        flow.setState(Flow.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        flow.setState(Flow.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        flow.setState(Flow.DESTROYED);
        if (!isChangingConfigurations()) store.clear();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        stateController.registry.save(outState);
    }

    // Back goes to the dispatcher's callbacks first; unhandled, the activity finishes.
    @Override
    public void onBackPressed() {
        if (!backDispatcher.onBackPressed()) super.onBackPressed();
    }

    @Override
    public final Flow getFlow() {
        return flow;
    }

    @Override
    public final BackDispatcher getBackDispatcher() {
        return backDispatcher;
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        return store;
    }

    @Override
    public final StateRegistry getStateRegistry() {
        return stateController.registry;
    }
}
