// Stands in for androidx.savedstate.SavedStateRegistryController: holds the activity's saved-state registry.
package unnamed;

public final class StateController {
    public final StateRegistry registry = new StateRegistry();
}
