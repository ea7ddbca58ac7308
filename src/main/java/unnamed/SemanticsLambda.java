package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Semantics of a status line: screen readers announce its changes (a polite live region).
public final class SemanticsLambda implements Function1 {
    public SemanticsLambda(byte kind) {
    }

    @Override
    public Object invoke(Object scope) {
        ((SemanticsScope) scope).set(Semantics.LIVE, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
