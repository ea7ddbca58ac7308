/*
 * serializer() returns the static ApiErrorBodySerializer.INSTANCE, typed as Serializer; nothing is
 * created.
 */
package uz.ovozmix.app.data;

import unnamed.ApiErrorBodySerializer;
import unnamed.Serializer;

public final class ApiErrorBody$Companion {
    public final Serializer serializer() {
        return ApiErrorBodySerializer.INSTANCE;
    }
}
