// Stands in for androidx.lifecycle.ViewTreeLifecycleOwner: the lifecycle owner tagged on a view or its nearest parent.
package unnamed;

import android.view.View;

public final class ViewTreeLifecycle {
    public static ItemsSource findOwner(View view) {
        return (ItemsSource) find(view, 2131296461);
    }

    // First non-null tag under key on the view and then up its parents.
    static Object find(View view, int key) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            Object owner = ((View) v).getTag(key);
            if (owner != null) return owner;
        }
        return null;
    }
}
