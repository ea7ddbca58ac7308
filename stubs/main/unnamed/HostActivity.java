// Stands in for androidx.fragment.app.FragmentActivity: a ComponentActivity with a result registry.
package unnamed;

public class HostActivity extends Network {
    public final ResultRegistry resultRegistry = new ResultRegistry();
}
