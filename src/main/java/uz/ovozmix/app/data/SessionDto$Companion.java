/*
 * serializer() returns the static SessionDtoSerializer.INSTANCE, typed as Serializer; nothing is
 * created.
 */
package uz.ovozmix.app.data;

import unnamed.Serializer;
import unnamed.SessionDtoSerializer;

public final class SessionDto$Companion {
    public final Serializer serializer() {
        return SessionDtoSerializer.INSTANCE;
    }
}
