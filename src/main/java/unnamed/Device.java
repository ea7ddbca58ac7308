/*
 * Holds a device's name and platform strings; a key missing or null in the JSON leaves its field
 * null.
 */
package unnamed;

import uz.ovozmix.app.data.Device$Companion;

public final class Device {
    public static final Device$Companion Companion = new Device$Companion();
    public final String name;
    public final String platform;

    public Device(String name, String platform) {
        this.name = name;
        this.platform = platform;
    }
}
