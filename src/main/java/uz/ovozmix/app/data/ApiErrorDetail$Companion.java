/*
 * serializer() returns the static ApiErrorDetailSerializer.INSTANCE, typed as Serializer; nothing
 * is created.
 */
package uz.ovozmix.app.data;

import unnamed.ApiErrorDetailSerializer;
import unnamed.Serializer;

public final class ApiErrorDetail$Companion {
    public final Serializer serializer() {
        return ApiErrorDetailSerializer.INSTANCE;
    }
}
