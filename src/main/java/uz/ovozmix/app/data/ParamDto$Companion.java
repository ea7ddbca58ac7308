/*
 * serializer() returns ParamDtoSerializer.INSTANCE as a Serializer, the same object each call.
 */
package uz.ovozmix.app.data;

import unnamed.ParamDtoSerializer;
import unnamed.Serializer;

public final class ParamDto$Companion {
    public final Serializer serializer() {
        return ParamDtoSerializer.INSTANCE;
    }
}
