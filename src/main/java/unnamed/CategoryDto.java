/*
 * Holds a category's id and title; a key missing or null in the JSON leaves its field null.
 */
package unnamed;

import uz.ovozmix.app.data.CategoryDto$Companion;

public final class CategoryDto {
    public static final CategoryDto$Companion Companion = new CategoryDto$Companion();
    public final String id;
    public final String title;

    public CategoryDto(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
