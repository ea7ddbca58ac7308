/*
 * The menu answer: its items as a list of MenuItemDto, which MenuResponseSerializer reads from the
 * key "items".
 */
package unnamed;

import java.util.List;

import uz.ovozmix.app.data.MenuResponse$Companion;

public final class MenuResponse {
    public static final MenuResponse$Companion Companion = new MenuResponse$Companion();
    public final List<MenuItemDto> items;

    public MenuResponse(List<MenuItemDto> items) {
        this.items = items;
    }
}
