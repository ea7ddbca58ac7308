/*
 * serializer() returns ChoiceDtoSerializer.INSTANCE as a Serializer, the same object each call.
 */
package uz.ovozmix.app.data;

import unnamed.ChoiceDtoSerializer;
import unnamed.Serializer;

public final class ChoiceDto$Companion {
    public final Serializer serializer() {
        return ChoiceDtoSerializer.INSTANCE;
    }
}
