/*
 * serializer() returns TrackReqSerializer.INSTANCE as a Serializer, the same object each call.
 */
package uz.ovozmix.app.data;

import unnamed.Serializer;
import unnamed.TrackReqSerializer;

public final class TrackReq$Companion {
    public final Serializer serializer() {
        return TrackReqSerializer.INSTANCE;
    }
}
