/*
 * serializer() returns the static ProfileDtoSerializer.INSTANCE, typed as Serializer; nothing is
 * created.
 */
package uz.ovozmix.app.data;

import unnamed.ProfileDtoSerializer;
import unnamed.Serializer;

public final class ProfileDto$Companion {
    public final Serializer serializer() {
        return ProfileDtoSerializer.INSTANCE;
    }
}
