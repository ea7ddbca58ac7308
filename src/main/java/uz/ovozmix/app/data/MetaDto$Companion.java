/*
 * serializer() returns MetaDtoSerializer.INSTANCE as a Serializer, the same object each call.
 */
package uz.ovozmix.app.data;

import unnamed.MetaDtoSerializer;
import unnamed.Serializer;

public final class MetaDto$Companion {
    public final Serializer serializer() {
        return MetaDtoSerializer.INSTANCE;
    }
}
