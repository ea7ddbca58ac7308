/*
 * Single instance mapping CategoryDto to the JSON keys id and title, in constructor order.
 */
package unnamed;

public final class CategoryDtoSerializer extends DtoSerializer {
    public static final CategoryDtoSerializer INSTANCE = new CategoryDtoSerializer();

    private CategoryDtoSerializer() {
        super(CategoryDto.class, "id", "title");
    }
}
