/*
 * serializer() returns the static JobCreatedSerializer.INSTANCE, typed as Serializer; nothing is
 * created.
 */
package uz.ovozmix.app.data;

import unnamed.JobCreatedSerializer;
import unnamed.Serializer;

public final class JobCreated$Companion {
    public final Serializer serializer() {
        return JobCreatedSerializer.INSTANCE;
    }
}
