/*
 * serializer() returns the static SupportRequestSerializer.INSTANCE, typed as Serializer; nothing
 * is created.
 */
package uz.ovozmix.app.data;

import unnamed.Serializer;
import unnamed.SupportRequestSerializer;

public final class SupportRequest$Companion {
    public final Serializer serializer() {
        return SupportRequestSerializer.INSTANCE;
    }
}
