/*
 * Base class for continuation objects that also act as functions with a fixed arity. The arity is
 * stored in a byte and read back through getArity.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class BaseContinuation extends ContinuationImpl implements FunctionBase {
    public final byte argc;

    public BaseContinuation(int arity, Continuation completion) {
        super(completion);
        // The cast keeps only the low 8 bits, so an arity above 127 wraps; for example, 200 is
        // read back as -56.
        this.argc = (byte) arity;
    }

    @Override
    public final int getArity() {
        return this.argc;
    }

    @Override
    public final String toString() {
        // With no completion, the object renders as a lambda; once it has a completion, it uses
        // the continuation's own text.
        if (this.getCompletion() == null) {
            String rendered = Reflection.renderLambdaToString(this);
            return rendered;
        }
        return super.toString();
    }
}
