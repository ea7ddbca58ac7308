package unnamed;

import android.net.Uri;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// A result callback into the view model, by kind. Kind 6: the picked file becomes the pending
// upload; a cancelled pick (null) keeps the previous one.
public final class PinCallback implements Function1 {
    public final PinViewModel vm;
    public final byte kind;

    public PinCallback(PinViewModel vm, byte kind) {
        this.vm = vm;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        if (result != null) {
            vm.pendingUri.setValue((Uri) result);
        }
        return Unit.INSTANCE;
    }
}
