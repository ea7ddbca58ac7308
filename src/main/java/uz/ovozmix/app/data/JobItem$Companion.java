/*
 * serializer() returns JobItemSerializer.INSTANCE as a Serializer, the same object each call.
 */
package uz.ovozmix.app.data;

import unnamed.JobItemSerializer;
import unnamed.Serializer;

public final class JobItem$Companion {
    public final Serializer serializer() {
        return JobItemSerializer.INSTANCE;
    }
}
