// Stands in for androidx.lifecycle.LifecycleRegistry: a lifecycle state that observers follow.
package unnamed;

import java.util.ArrayList;

public final class Flow {
    public static final int DESTROYED = 0, INITIALIZED = 1, CREATED = 2, STARTED = 3, RESUMED = 4;
    public int state = INITIALIZED;
    private final ArrayList<FlowObserver> observers = new ArrayList<>();

    public final void addObserver(FlowObserver observer) {
        observers.add(observer);
        observer.onStateChanged(state);
    }

    public final void removeObserver(FlowObserver observer) {
        observers.remove(observer);
    }

    final void setState(int newState) {
        state = newState;
        for (FlowObserver observer : new ArrayList<>(observers)) observer.onStateChanged(newState);
    }
}
