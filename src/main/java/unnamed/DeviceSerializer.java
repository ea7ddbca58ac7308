/*
 * Single instance mapping Device to the JSON keys name and platform.
 */
package unnamed;

public final class DeviceSerializer extends DtoSerializer {
    public static final DeviceSerializer INSTANCE = new DeviceSerializer();

    private DeviceSerializer() {
        super(Device.class, "name", "platform");
    }
}
