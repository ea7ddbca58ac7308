/*
 * serializer() returns the static VoicesResponseSerializer.INSTANCE, typed as Serializer; nothing
 * is created.
 */
package uz.ovozmix.app.data;

import unnamed.Serializer;
import unnamed.VoicesResponseSerializer;

public final class VoicesResponse$Companion {
    public final Serializer serializer() {
        return VoicesResponseSerializer.INSTANCE;
    }
}
