// Stands in for androidx.fragment.app.FragmentHostCallback (with FragmentContainer): view lookup and the fragments' lifecycle.
package unnamed;

import android.view.View;

public abstract class HostCallbackBase {
    private final Flow flow = new Flow();

    public abstract View findView(int id);

    public abstract boolean hasView();

    public Flow getFlow() {
        return flow;
    }
}
