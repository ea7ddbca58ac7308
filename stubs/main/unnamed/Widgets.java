// Stand-in for Compose UI's node emission (ComposeNode/Updater) and Material3 buttons, emitting Android Views.
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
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

    // OutlinedTextField: a one-line EditText with label as hint, showing state's text; typing writes the state.
    public static void field(String label, MutableState<String> state, Composer composer) {
        start(composer, EditText::new);
        set(composer, label, (EditText v, String l) -> {
            v.setSingleLine(true);
            v.setHint(l);
            return Unit.INSTANCE;
        });
        composer.apply(state.getValue(), (EditText v, String t) -> {
            if (!t.equals(v.getText().toString())) v.setText(t);
            return Unit.INSTANCE;
        });
        set(composer, state, (EditText v, MutableState<String> st) -> {
            if (v.getTag() instanceof TextWatcher) v.removeTextChangedListener((TextWatcher) v.getTag());
            TextWatcher w = new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
                public void afterTextChanged(Editable s) {
                    st.setValue(s.toString());
                }
            };
            v.setTag(w);
            v.addTextChangedListener(w);
            return Unit.INSTANCE;
        });
        composer.endNode();
    }

    // TextField(value, onValueChange): an EditText of the given input type; each edit goes to onChange. The text is
    // put back on every pass, as the value may return to what it was before the edit (a PIN field that clears itself).
    public static void field(String label, String value, int inputType, Function1 onChange, Composer composer) {
        start(composer, c -> {
            EditText e = new EditText(c);
            e.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
                public void afterTextChanged(Editable s) {
                    if (e.getTag() instanceof Function1) ((Function1) e.getTag()).invoke(s.toString());
                }
            });
            return e;
        });
        set(composer, label, (EditText v, String l) -> {
            v.setHint(l);
            return Unit.INSTANCE;
        });
        set(composer, inputType, (EditText v, Integer t) -> {
            v.setInputType(t);
            return Unit.INSTANCE;
        });
        set(composer, onChange, (EditText v, Function1 f) -> {
            v.setTag(f);
            return Unit.INSTANCE;
        });
        composer.apply(value, (EditText v, String t) -> {
            if (!t.contentEquals(v.getText())) v.setText(t);
            return Unit.INSTANCE;
        });
        composer.endNode();
    }

    // Switch: a labelled switch showing checked; a flip calls onChange with the new state.
    public static void toggle(String label, boolean checked, Function1 onChange, Composer composer) {
        start(composer, Switch::new);
        set(composer, label, TEXT);
        composer.apply(checked, (Switch v, Boolean on) -> {
            if (v.isChecked() != on) v.setChecked(on);
            return Unit.INSTANCE;
        });
        set(composer, onChange, (Switch v, Function1 f) -> {
            v.setOnCheckedChangeListener((b, on) -> f.invoke(on));
            return Unit.INSTANCE;
        });
        composer.endNode();
    }

    // Button and OutlinedButton: a clickable row holding what content emits.
    public static void button(Function0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object padding, Object content, Composer composer, int changed, int defaults) {
        start(composer, LinearLayout::new);
        set(composer, modifier, MODIFIER);
        set(composer, onClick, CLICK);
        set(composer, enabled, ENABLED);
        ((Function3) content).invoke(RowScope.INSTANCE, composer, 0);
        composer.endNode();
    }

    public static void outlinedButton(Function0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object border, Object padding, Object content, Composer composer, int changed, int defaults) {
        button(onClick, modifier, enabled, shape, colors, null, border, padding, content, composer, changed, defaults);
    }
}
