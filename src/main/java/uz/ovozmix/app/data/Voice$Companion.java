/*
 * serializer() returns VoiceSerializer.INSTANCE as a Serializer, the same object each call.
 */
package uz.ovozmix.app.data;

import unnamed.Serializer;
import unnamed.VoiceSerializer;

public final class Voice$Companion {
    public final Serializer serializer() {
        return VoiceSerializer.INSTANCE;
    }
}
