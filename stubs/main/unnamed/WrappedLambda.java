// Stands in for small wrapping lambdas, by kind: 23 runs a click function and reports it handled; 0 supplies its scope.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class WrappedLambda implements Function0<Object> {
    public final Object target;
    public final byte kind;

    public WrappedLambda(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) return target;
        ((Function0) target).invoke();
        return true;
    }
}
