package unnamed;

public abstract class BaseContinuation extends Continuation2 implements ArityAware {
    public final byte argc;

    public BaseContinuation(int arity, Continuation completion) {
        super(completion);
        // Stored as a byte, so an arity outside -128..127 wraps.
        this.argc = (byte) arity;
    }

    @Override
    public final int getKind() {
        return this.argc;
    }

    @Override
    public final String toString() {
        // Without a completion it renders as a lambda description.
        if (this.completion == null) {
            ReflectionHolder.factory.getClass();
            String rendered = LambdaStrings.render(this);
            return rendered;
        }
        return super.toString();
    }
}
