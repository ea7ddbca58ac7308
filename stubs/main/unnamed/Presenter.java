// Stands in for Compose UI's DialogWrapper: a Dialog taking the dismiss callback, properties and layout direction.
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import kotlin.jvm.functions.Function0;

public final class Presenter extends Dialog {
    public Presenter(Context context) {
        super(context);
    }

    public final void present(Function0 onDismiss, PresentOptions options, PresentContent direction) {
        setCancelable(options.dismissOnBackPress);
        setCanceledOnTouchOutside(options.dismissOnClickOutside);
        setOnCancelListener(d -> onDismiss.invoke());
        getWindow().getDecorView().setLayoutDirection(direction == PresentContent.Rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    }
}
