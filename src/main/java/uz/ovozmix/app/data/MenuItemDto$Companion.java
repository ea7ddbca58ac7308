/*
 * serializer() returns the static MenuItemDtoSerializer.INSTANCE, typed as Serializer; nothing is
 * created.
 */
package uz.ovozmix.app.data;

import unnamed.MenuItemDtoSerializer;
import unnamed.Serializer;

public final class MenuItemDto$Companion {
    public final Serializer serializer() {
        return MenuItemDtoSerializer.INSTANCE;
    }
}
