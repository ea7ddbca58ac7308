// Stand-in for kotlinx.serialization's serializer base (renamed): a descriptor plus org.json decode/encode; array serializers fill the element hooks.
package unnamed;

import org.json.JSONArray;

public abstract class Serializer {
    public final Descriptor descriptor;

    protected Serializer(Descriptor descriptor) {
        this.descriptor = descriptor;
    }

    public Descriptor getDescriptor() {
        return descriptor;
    }

    /** Decodes from org.json form; by default a JSONArray read element by element into createBuilder(). */
    public Object fromJson(Object json) {
        JSONArray array = (JSONArray) json;
        ArrayBuilder builder = createBuilder();
        ElementDecoder decoder = new ElementDecoder(array);
        for (int i = 0; i < array.length(); i++) {
            writeElement(decoder, i, builder);
        }
        return builder.build();
    }

    /** Encodes to org.json form; by default a JSONArray of the sizeOf(value) elements. */
    public Object toJson(Object value) {
        kotlinx.serialization.json.internal.b encoder = new kotlinx.serialization.json.internal.b();
        serialize(encoder, value, sizeOf(value));
        return encoder.array;
    }

    public int sizeOf(Object value) {
        throw new UnsupportedOperationException();
    }

    public void writeElement(ElementDecoder decoder, int index, Object builder) {
        throw new UnsupportedOperationException();
    }

    public ArrayBuilder createBuilder() {
        throw new UnsupportedOperationException();
    }

    public void serialize(kotlinx.serialization.json.internal.b encoder, Object value, int size) {
        throw new UnsupportedOperationException();
    }
}
