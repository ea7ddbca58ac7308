/*
 * One menu entry as decoded: key, title and the flags enabled and pro, which are boxed Booleans
 * and can therefore be null.
 */
package unnamed;

import uz.ovozmix.app.data.MenuItemDto$Companion;

public final class MenuItemDto {
    public static final MenuItemDto$Companion Companion = new MenuItemDto$Companion();
    public final String key;
    public final String title;
    public final Boolean enabled;
    public final Boolean pro;

    public MenuItemDto(String key, String title, Boolean enabled, Boolean pro) {
        this.key = key;
        this.title = title;
        this.enabled = enabled;
        this.pro = pro;
    }
}
