/*
 * serializer() returns the static SubscriptionDtoSerializer.INSTANCE, typed as Serializer; nothing
 * is created.
 */
package uz.ovozmix.app.data;

import unnamed.Serializer;
import unnamed.SubscriptionDtoSerializer;

public final class SubscriptionDto$Companion {
    public final Serializer serializer() {
        return SubscriptionDtoSerializer.INSTANCE;
    }
}
