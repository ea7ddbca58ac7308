// Stand-in for the renamed multi-case lambda class; ConstantsHolder keeps its case 21 as a shared constant.
package unnamed;

public final class ConstantLambda {
    public final byte kind;

    public ConstantLambda(byte kind) {
        this.kind = kind;
    }
}
