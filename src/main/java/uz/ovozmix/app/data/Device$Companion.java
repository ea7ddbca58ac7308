/*
 * serializer() returns DeviceSerializer.INSTANCE as a Serializer, the same object each call.
 */
package uz.ovozmix.app.data;

import unnamed.DeviceSerializer;
import unnamed.Serializer;

public final class Device$Companion {
    public final Serializer serializer() {
        return DeviceSerializer.INSTANCE;
    }
}
