package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Semantics of the section title: a heading, described as unavailable while the section is disabled.
public final class TitleSemantics implements Function1 {
    public final boolean enabled;

    public TitleSemantics(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object scope) {
        ((SemanticsScope) scope).set(Semantics.HEADING, Boolean.TRUE);
        if (!enabled) ((SemanticsScope) scope).set(Semantics.STATE, "disabled");
        return Unit.INSTANCE;
    }
}
