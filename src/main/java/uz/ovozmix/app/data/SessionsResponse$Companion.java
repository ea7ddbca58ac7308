/*
 * serializer() returns the static SessionsResponseSerializer.INSTANCE, typed as Serializer;
 * nothing is created.
 */
package uz.ovozmix.app.data;

import unnamed.Serializer;
import unnamed.SessionsResponseSerializer;

public final class SessionsResponse$Companion {
    public final Serializer serializer() {
        return SessionsResponseSerializer.INSTANCE;
    }
}
