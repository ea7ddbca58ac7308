package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Semantics of a progress bar: its label as description and its text as state.
public final class ProgressSemantics implements Function1 {
    public final String label;
    public final String text;

    public ProgressSemantics(String label, String text, byte kind) {
        this.label = label;
        this.text = text;
    }

    @Override
    public Object invoke(Object scope) {
        Semantics.setContentDescription((SemanticsScope) scope, label);
        ((SemanticsScope) scope).set(Semantics.STATE, text);
        return Unit.INSTANCE;
    }
}
