// Stands in for androidx.lifecycle.LifecycleOwner (and OnBackPressedDispatcherOwner, which extends it).
package unnamed;

public interface ItemsSource {
    Flow getFlow();

    BackDispatcher getBackDispatcher();
}
