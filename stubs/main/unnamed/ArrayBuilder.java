// Stand-in for kotlinx.serialization's PrimitiveArrayBuilder (renamed): a growing buffer of size elements.
package unnamed;

public abstract class ArrayBuilder {
    public int size;

    /** Makes room for one more element. */
    public static void ensureCapacity(ArrayBuilder builder) {
        builder.ensureCapacity(builder.size + 1);
    }

    public abstract void ensureCapacity(int required);

    public abstract Object build();
}
