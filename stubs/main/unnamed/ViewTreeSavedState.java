// Stands in for androidx.savedstate.ViewTreeSavedStateRegistryOwner: the saved-state owner tagged on a view or its nearest parent.
package unnamed;

import android.view.View;

public final class ViewTreeSavedState {
    public static StateRegistryOwner findOwner(View view) {
        return (StateRegistryOwner) ViewTreeLifecycle.find(view, 2131296464);
    }
}
