// Stands in for AppCompatActivity's context listener: takes the delegate's restored "androidx:appcompat" state.
package unnamed;

import android.content.Context;

public final class DelegateContextListener implements ContextListener {
    private final Network activity;

    public DelegateContextListener(Network activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.stateController.registry.consumeRestored("androidx:appcompat");
    }
}
