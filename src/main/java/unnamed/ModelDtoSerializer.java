/*
 * Maps ModelDto to the JSON keys id, name, category and pro through one shared instance.
 */
package unnamed;

public final class ModelDtoSerializer extends DtoSerializer {
    public static final ModelDtoSerializer INSTANCE = new ModelDtoSerializer();

    private ModelDtoSerializer() {
        super(ModelDto.class, "id", "name", "category", "pro");
    }
}
