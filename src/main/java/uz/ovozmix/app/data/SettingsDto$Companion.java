/*
 * serializer() returns the static SettingsDtoSerializer.INSTANCE, typed as Serializer; nothing is
 * created.
 */
package uz.ovozmix.app.data;

import unnamed.Serializer;
import unnamed.SettingsDtoSerializer;

public final class SettingsDto$Companion {
    public final Serializer serializer() {
        return SettingsDtoSerializer.INSTANCE;
    }
}
