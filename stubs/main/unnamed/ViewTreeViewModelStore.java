// Stands in for androidx.lifecycle.ViewTreeViewModelStoreOwner: the view-model store owner tagged on a view or its nearest parent.
package unnamed;

import android.view.View;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewTreeViewModelStore {
    public static ViewModelStoreOwner findOwner(View view) {
        return (ViewModelStoreOwner) ViewTreeLifecycle.find(view, 2131296465);
    }
}
