/*
 * Serializes long arrays one element at a time against the shared descriptor. Decoding starts from
 * a builder with room for ten longs and appends each decoded element at the builder's size index.
 * Encoding writes the first size elements with their positions.
 */
package unnamed;

public final class LongArraySerializer extends Serializer {
    public static final LongArraySerializer INSTANCE = new LongArraySerializer(LongSerializers.LONG);

    @Override
    public final int sizeOf(Object value) {
        long[] it = (long[]) value;
        it.getClass();
        return it.length;
    }

    @Override
    public final void writeElement(ElementDecoder decoder, int index, Object builderArg) {
        LongArrayBuilder builder = (LongArrayBuilder) builderArg;
        builder.getClass();
        long element = decoder.decodeLongElement(descriptor, index);
        // ensureCapacity runs before buffer and size are read, so the write lands in whatever
        // array it leaves in place. For example, size 3 stores the element at index 3 and leaves
        // size at 4.
        ArrayBuilder.ensureCapacity(builder);
        long[] buffer = builder.buffer;
        int size = builder.size;
        builder.size++;
        buffer[size] = element;
    }

    @Override
    public final ArrayBuilder createBuilder() {
        long[] buffer = new long[10];
        LongArrayBuilder builder = new LongArrayBuilder();
        builder.buffer = buffer;
        builder.size = 0;
        return builder;
    }

    @Override
    public final void serialize(kotlinx.serialization.json.internal.b encoder, Object value, int size) {
        long[] longs = (long[]) value;
        encoder.getClass();
        longs.getClass();
        // size comes from the caller, and a value above the array length throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < size; i++) {
            long j = longs[i];
            encoder.n(this.descriptor, i, j);
        }
    }

    public LongArraySerializer(Descriptor descriptor) {
        super(descriptor);
    }
}
