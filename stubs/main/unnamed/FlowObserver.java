// Stands in for androidx.lifecycle.LifecycleEventObserver: told each new lifecycle state (Flow constants).
package unnamed;

public interface FlowObserver {
    void onStateChanged(int state);
}
