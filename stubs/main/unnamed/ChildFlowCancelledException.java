// Stands in for kotlinx.coroutines.flow.internal.ChildCancelledException (internal there).
package unnamed;

import java.util.concurrent.CancellationException;

public final class ChildFlowCancelledException extends CancellationException {
    public ChildFlowCancelledException(String message, int kind) {
        // The kind argument is ignored.
        super(message);
    }
}
