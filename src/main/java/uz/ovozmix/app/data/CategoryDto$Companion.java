/*
 * serializer() returns the static CategoryDtoSerializer.INSTANCE, typed as Serializer; nothing is
 * created.
 */
package uz.ovozmix.app.data;

import unnamed.CategoryDtoSerializer;
import unnamed.Serializer;

public final class CategoryDto$Companion {
    public final Serializer serializer() {
        return CategoryDtoSerializer.INSTANCE;
    }
}
