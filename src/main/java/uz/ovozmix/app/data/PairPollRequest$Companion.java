/*
 * serializer() returns the static PairPollRequestSerializer.INSTANCE, typed as Serializer; nothing
 * is created.
 */
package uz.ovozmix.app.data;

import unnamed.PairPollRequestSerializer;
import unnamed.Serializer;

public final class PairPollRequest$Companion {
    public final Serializer serializer() {
        return PairPollRequestSerializer.INSTANCE;
    }
}
