// Stands in for androidx.savedstate.SavedStateRegistryOwner.
package unnamed;

public interface StateRegistryOwner {
    StateRegistry getStateRegistry();
}
