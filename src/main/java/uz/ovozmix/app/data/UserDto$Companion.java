/*
 * serializer() returns UserDtoSerializer.INSTANCE as a Serializer, the same object each call.
 */
package uz.ovozmix.app.data;

import unnamed.Serializer;
import unnamed.UserDtoSerializer;

public final class UserDto$Companion {
    public final Serializer serializer() {
        return UserDtoSerializer.INSTANCE;
    }
}
