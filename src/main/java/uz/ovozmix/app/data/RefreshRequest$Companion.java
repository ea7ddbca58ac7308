/*
 * serializer() returns the static RefreshRequestSerializer.INSTANCE, typed as Serializer; nothing
 * is created.
 */
package uz.ovozmix.app.data;

import unnamed.RefreshRequestSerializer;
import unnamed.Serializer;

public final class RefreshRequest$Companion {
    public final Serializer serializer() {
        return RefreshRequestSerializer.INSTANCE;
    }
}
