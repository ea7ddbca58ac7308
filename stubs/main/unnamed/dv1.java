// Stands in for Compose foundation's MutatorMutex (renamed dv1), as kotlinx's Mutex.
package unnamed;

import kotlinx.coroutines.sync.MutexImpl;

public final class dv1 extends MutexImpl {
    public dv1() {
        super(false);
    }
}
