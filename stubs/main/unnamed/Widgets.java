// Stand-in for Compose UI's node emission (ComposeNode/Updater) and Material3 buttons, emitting Android Views.
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class Widgets {
    public static final Function2<View, UiModifier, Unit> MODIFIER = (v, m) -> {
        m.applyTo(v);
        return Unit.INSTANCE;
    };
    static final Function2<TextView, String, Unit> TEXT = (v, s) -> {
        v.setText(s);
        return Unit.INSTANCE;
    };
    static final Function2<View, Function0, Unit> CLICK = (v, f) -> {
        v.setOnClickListener(x -> f.invoke());
        return Unit.INSTANCE;
    };
    static final Function2<View, Boolean, Unit> ENABLED = (v, e) -> {
        v.setEnabled(e);
        return Unit.INSTANCE;
    };

    // Opens a node (closed by composer.endNode()), making the view on the first pass.
    public static void start(Composer composer, Function1<Context, ? extends View> factory) {
        Context context = composer.consume(HostLocals.CONTEXT);
        composer.startNode();
        if (composer.getInserting()) {
            composer.createNode(() -> factory.invoke(context));
        } else {
            composer.useNode();
        }
    }

    // Updater.set: applies block to the node only when value differs from the last pass.
    public static <V, T> void set(Composer composer, T value, Function2<V, T, Unit> block) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    // A vertical LinearLayout; the caller emits the children and calls composer.endNode().
    public static void column(UiModifier modifier, Composer composer) {
        start(composer, c -> {
            LinearLayout l = new LinearLayout(c);
            l.setOrientation(LinearLayout.VERTICAL);
            return l;
        });
        set(composer, modifier, MODIFIER);
    }

    public static void action(String label, Function0 onClick, boolean enabled, Composer composer) {
        start(composer, Button::new);
        set(composer, label, TEXT);
        set(composer, onClick, CLICK);
        set(composer, enabled, ENABLED);
        composer.endNode();
    }

    // Button and OutlinedButton: a clickable row holding what content emits.
    public static void button(Function0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object padding, Object content, Composer composer, int changed, int defaults) {
        start(composer, LinearLayout::new);
        set(composer, modifier, MODIFIER);
        set(composer, onClick, CLICK);
        set(composer, enabled, ENABLED);
        ((Function3) content).invoke(wi2.INSTANCE, composer, 0);
        composer.endNode();
    }

    public static void outlinedButton(Function0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object border, Object padding, Object content, Composer composer, int changed, int defaults) {
        button(onClick, modifier, enabled, shape, colors, null, border, padding, content, composer, changed, defaults);
    }
}
