/*
 * Maps MenuResponse's one field to the JSON key "items", each element read through
 * MenuItemDtoSerializer.
 */
package unnamed;

public final class MenuResponseSerializer extends DtoSerializer {
    public static final MenuResponseSerializer INSTANCE = new MenuResponseSerializer();

    private MenuResponseSerializer() {
        super(MenuResponse.class, "items", listOf(MenuItemDtoSerializer.INSTANCE));
    }
}
