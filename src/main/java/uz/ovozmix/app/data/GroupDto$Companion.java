/*
 * serializer() returns GroupDtoSerializer.INSTANCE as a Serializer, the same object each call.
 */
package uz.ovozmix.app.data;

import unnamed.GroupDtoSerializer;
import unnamed.Serializer;

public final class GroupDto$Companion {
    public final Serializer serializer() {
        return GroupDtoSerializer.INSTANCE;
    }
}
