/*
 * serializer() returns ModelDtoSerializer.INSTANCE as a Serializer, the same object each call.
 */
package uz.ovozmix.app.data;

import unnamed.ModelDtoSerializer;
import unnamed.Serializer;

public final class ModelDto$Companion {
    public final Serializer serializer() {
        return ModelDtoSerializer.INSTANCE;
    }
}
