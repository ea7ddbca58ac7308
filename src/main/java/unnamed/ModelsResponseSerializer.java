/*
 * Maps ModelsResponse to two list keys: "categories", read through CategoryDtoSerializer, and
 * "models", read through ModelDtoSerializer, each key followed by its element serializer.
 */
package unnamed;

public final class ModelsResponseSerializer extends DtoSerializer {
    public static final ModelsResponseSerializer INSTANCE = new ModelsResponseSerializer();

    private ModelsResponseSerializer() {
        super(ModelsResponse.class, "categories", listOf(CategoryDtoSerializer.INSTANCE), "models", listOf(ModelDtoSerializer.INSTANCE));
    }
}
