/*
 * serializer() returns the static ModelsResponseSerializer.INSTANCE, typed as Serializer; nothing
 * is created.
 */
package uz.ovozmix.app.data;

import unnamed.ModelsResponseSerializer;
import unnamed.Serializer;

public final class ModelsResponse$Companion {
    public final Serializer serializer() {
        return ModelsResponseSerializer.INSTANCE;
    }
}
