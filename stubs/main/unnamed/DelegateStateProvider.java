// Stands in for AppCompatActivity's "androidx:appcompat" saved-state provider; the delegate keeps no state of its own.
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class DelegateStateProvider implements StateProvider {
    public DelegateStateProvider(Activity activity) {
    }

    @Override
    public final Bundle saveState() {
        return new Bundle();
    }
}
