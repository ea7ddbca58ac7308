/*
 * serializer() returns PairStartSerializer.INSTANCE as a Serializer, the same object each call.
 */
package uz.ovozmix.app.data;

import unnamed.PairStartSerializer;
import unnamed.Serializer;

public final class PairStart$Companion {
    public final Serializer serializer() {
        return PairStartSerializer.INSTANCE;
    }
}
