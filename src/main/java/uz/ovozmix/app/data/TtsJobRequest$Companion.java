/*
 * serializer() returns the static TtsJobRequestSerializer.INSTANCE, typed as Serializer; nothing
 * is created.
 */
package uz.ovozmix.app.data;

import unnamed.Serializer;
import unnamed.TtsJobRequestSerializer;

public final class TtsJobRequest$Companion {
    public final Serializer serializer() {
        return TtsJobRequestSerializer.INSTANCE;
    }
}
