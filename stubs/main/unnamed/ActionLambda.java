// Stands in for the semantics onClick action lambda: runs the click function and reports it handled.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ActionLambda implements Function0<Boolean> {
    public final Function0 onClick;
    public final byte kind;

    public ActionLambda(Function0 onClick, byte kind) {
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public Boolean invoke() {
        onClick.invoke();
        return true;
    }
}
