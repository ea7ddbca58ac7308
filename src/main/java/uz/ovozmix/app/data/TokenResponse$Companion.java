/*
 * serializer() returns the static TokenResponseSerializer.INSTANCE, typed as Serializer; nothing
 * is created.
 */
package uz.ovozmix.app.data;

import unnamed.Serializer;
import unnamed.TokenResponseSerializer;

public final class TokenResponse$Companion {
    public final Serializer serializer() {
        return TokenResponseSerializer.INSTANCE;
    }
}
