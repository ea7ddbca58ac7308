// Stands in for kotlinx-coroutines' launch(scope, context, block) facade and a context-to-host lookup.
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class ScopeUtils {
    // mask bit 1 marks a defaulted (empty) context.
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    // The first PickerHost in the context's wrapper chain (normally the activity), or null.
    public static PickerHost findHost(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof PickerHost) return (PickerHost) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
