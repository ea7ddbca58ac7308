/*
 * Maps MenuItemDto to the JSON keys key, title, enabled and pro through one shared instance.
 */
package unnamed;

public final class MenuItemDtoSerializer extends DtoSerializer {
    public static final MenuItemDtoSerializer INSTANCE = new MenuItemDtoSerializer();

    private MenuItemDtoSerializer() {
        super(MenuItemDto.class, "key", "title", "enabled", "pro");
    }
}
