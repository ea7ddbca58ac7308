/*
 * serializer() returns the static ExchangeRequestSerializer.INSTANCE, typed as Serializer; nothing
 * is created.
 */
package uz.ovozmix.app.data;

import unnamed.ExchangeRequestSerializer;
import unnamed.Serializer;

public final class ExchangeRequest$Companion {
    public final Serializer serializer() {
        return ExchangeRequestSerializer.INSTANCE;
    }
}
