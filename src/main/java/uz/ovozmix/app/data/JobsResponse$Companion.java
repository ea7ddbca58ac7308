/*
 * serializer() returns the static JobsResponseSerializer.INSTANCE, typed as Serializer; nothing is
 * created.
 */
package uz.ovozmix.app.data;

import unnamed.JobsResponseSerializer;
import unnamed.Serializer;

public final class JobsResponse$Companion {
    public final Serializer serializer() {
        return JobsResponseSerializer.INSTANCE;
    }
}
