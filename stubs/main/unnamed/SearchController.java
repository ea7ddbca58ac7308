// Stands in for a search field's controller: the main-looper handler its delayed searches are posted to.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class SearchController {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
