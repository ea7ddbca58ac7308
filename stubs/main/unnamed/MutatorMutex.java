// Stands in for Compose foundation's MutatorMutex, as kotlinx's Mutex.
package unnamed;

import kotlinx.coroutines.sync.MutexImpl;

public final class MutatorMutex extends MutexImpl {
    public MutatorMutex() {
        super(false);
    }
}
