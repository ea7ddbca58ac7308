/*
 * Holds one shared ConstantLambda created with kind 21.
 */
package unnamed;

public final class ConstantsHolder {
    public static final ConstantLambda DEFAULT_VALUE = new ConstantLambda((byte) 21);
}
