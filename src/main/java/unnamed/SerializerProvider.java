package unnamed;

import kotlin.jvm.functions.Function0;

/** Builds a child serializer on first use; kind 27 is JobItem's list of parts. */
public final class SerializerProvider implements Function0<Object> {
    public SerializerProvider(byte kind) {
    }

    @Override
    public Object invoke() {
        return DtoSerializer.listOf(PartDtoSerializer.INSTANCE);
    }
}
