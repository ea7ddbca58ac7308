/*
 * Adapts a HostActivity to the host callbacks that child components use. View lookups go straight
 * to the activity's views and window. The state registry, result registry, view-model store and
 * back dispatcher are read from the activity on every call instead of being cached.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.Window;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ActivityHost extends HostCallbackBase implements ViewModelStoreOwner, ItemsSource, ResultRegistryOwner, StateRegistryOwner, AttachListener
{
    public final HostActivity activity;
    public final HostActivity context;
    public final ChildManager lifecycleRegistry;
    public final Handler handler;
    public final HostActivity owner;

    /**
     * activity, context and owner all hold the same activity. The no-argument Handler binds to the
     * Looper of the thread that runs this constructor, so that thread must have one.
     */
    public ActivityHost(final HostActivity activity) {
        super();
        this.activity = activity;
        final Handler handler = new Handler();
        this.lifecycleRegistry = new ChildManager();
        this.context = activity;
        this.owner = activity;
        this.handler = handler;
    }

    @Override
    public final View findView(final int id) {
        return this.activity.findViewById(id);
    }

    @Override
    public final boolean hasView() {
        final Window window = this.activity.getWindow();
        // peekDecorView does not create the decor view, so this stays false until the window has
        // built it, and calling it never forces creation.
        return window != null && window.peekDecorView() != null;
    }

    @Override
    public final void onAttached() {
    }

    @Override
    public final StateRegistry getStateRegistry() {
        return (StateRegistry)this.activity.stateController.registry;
    }

    @Override
    public final ResultRegistry getResultRegistry() {
        return this.activity.resultRegistry;
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        return this.activity.getViewModelStore();
    }

    @Override
    public final BackDispatcher getBackDispatcher() {
        return this.activity.backDispatcher;
    }
}
