/*
 * serializer() returns the static MenuResponseSerializer.INSTANCE, typed as Serializer; nothing is
 * created.
 */
package uz.ovozmix.app.data;

import unnamed.MenuResponseSerializer;
import unnamed.Serializer;

public final class MenuResponse$Companion {
    public final Serializer serializer() {
        return MenuResponseSerializer.INSTANCE;
    }
}
