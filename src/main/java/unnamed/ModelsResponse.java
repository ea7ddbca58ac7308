/*
 * The models answer: a list of categories and a list of models, each element read by the
 * serializer that ModelsResponseSerializer names for it.
 */
package unnamed;

import java.util.List;

import uz.ovozmix.app.data.ModelsResponse$Companion;

public final class ModelsResponse {
    public static final ModelsResponse$Companion Companion = new ModelsResponse$Companion();
    public final List<CategoryDto> categories;
    public final List<ModelDto> models;

    public ModelsResponse(List<CategoryDto> categories, List<ModelDto> models) {
        this.categories = categories;
        this.models = models;
    }
}
