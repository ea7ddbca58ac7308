// Stands in for androidx.activity.ComponentActivity: saved state, context listeners, lifecycle, view-model store and back dispatcher of an Activity.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import java.util.ArrayList;

public class Network extends Activity implements ItemsSource, ViewModelStoreOwner, StateRegistryOwner, PickerHost {
    public final StateController stateController = new StateController();
    public final BackDispatcher backDispatcher = new BackDispatcher();
    private final Flow lifecycle = new Flow();
    private final ViewModelStore store = new ViewModelStore();
    private final ArrayList<ContextListener> contextListeners = new ArrayList<>();
    private final ArrayList<Function1> pickerResults = new ArrayList<>();

    public final void addContextListener(ContextListener listener) {
        contextListeners.add(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        stateController.registry.restore(savedInstanceState);
        for (ContextListener listener : contextListeners) listener.onContextAvailable(this);
        super.onCreate(savedInstanceState);
        lifecycle.setState(Flow.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.setState(Flow.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.setState(Flow.RESUMED);
    }

    @Override
    protected void onPause() {
        lifecycle.setState(Flow.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.setState(Flow.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.setState(Flow.DESTROYED);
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

    // GetContent: Android's picker for a file of the input MIME type; the picked Uri (null when cancelled) goes to onResult.
    @Override
    public final void request(String key, String input, Function1 onResult) {
        // The key is ignored, and the callback lives only in this instance's list, with request
        // codes counted up from 0x10000; androidx's ActivityResultRegistry keys callbacks by this
        // string and delivers pending results after the activity is recreated, which this stub
        // does not.
        pickerResults.add(onResult);
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(input), 0x10000 + pickerResults.size() - 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int i = requestCode - 0x10000;
        if (i >= 0 && i < pickerResults.size()) pickerResults.set(i, null).invoke(resultCode == RESULT_OK && data != null ? data.getData() : null);
    }

    @Override
    public final Flow getFlow() {
        return lifecycle;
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
