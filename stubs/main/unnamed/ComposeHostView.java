// Stands in for Compose UI's ComposeView: composes plain Views through ViewApplier while attached to a window.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionKt;
import androidx.compose.runtime.ProvidedValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ComposeHostView extends FrameLayout {
    private CompositionContext parent;
    private Function2<? super Composer, ? super Integer, ?> content;
    private RecomposerHost host;
    private Composition composition;

    public ComposeHostView(Context context) {
        super(context);
    }

    // null: compose with a Recomposer of this view's own.
    public final void setParentCompositionContext(CompositionContext parent) {
        this.parent = parent;
    }

    public final void setContent(Function2<? super Composer, ? super Integer, ?> content) {
        this.content = content;
        if (isAttachedToWindow()) compose();
    }

    // The content fills what the window offers, as a Compose screen does, whatever the layout params say.
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(fill(widthSpec), fill(heightSpec));
    }

    private static int fill(int spec) {
        return MeasureSpec.getMode(spec) == MeasureSpec.AT_MOST ? MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(spec), MeasureSpec.EXACTLY) : spec;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (composition == null) compose();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (composition != null) composition.dispose();
        if (host != null) host.dispose();
        composition = null;
        host = null;
    }

    private void compose() {
        if (content == null) return;
        if (composition == null) {
            // Compose UI would use the window's shared Recomposer here; this stub makes one per
            // view and disposes it on detach.
            if (parent == null) host = new RecomposerHost();
            composition = CompositionKt.Composition(new ViewApplier(this), parent != null ? parent : host.getRecomposer());
        }
        Function2<? super Composer, ? super Integer, ?> body = content;
        Context context = getContext();
        composition.setContent((composer, changed) -> {
            composer.startProviders(new ProvidedValue<?>[] {HostLocals.CONTEXT.provides(context)});
            body.invoke(composer, 0);
            composer.endProviders();
            return Unit.INSTANCE;
        });
    }
}
