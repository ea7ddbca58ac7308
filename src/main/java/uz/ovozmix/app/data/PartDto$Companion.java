/*
 * serializer() returns PartDtoSerializer.INSTANCE as a Serializer, the same object each call.
 */
package uz.ovozmix.app.data;

import unnamed.PartDtoSerializer;
import unnamed.Serializer;

public final class PartDto$Companion {
    public final Serializer serializer() {
        return PartDtoSerializer.INSTANCE;
    }
}
