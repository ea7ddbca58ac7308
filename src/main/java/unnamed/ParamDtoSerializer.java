package unnamed;

public final class ParamDtoSerializer extends DtoSerializer {
    public static final ParamDtoSerializer INSTANCE = new ParamDtoSerializer();

    private ParamDtoSerializer() {
        // The serializer given right after choices, listOf(ChoiceDtoSerializer.INSTANCE), covers
        // that list's ChoiceDto elements.
        super(ParamDto.class, "key", "label", "type", "value", "default_value", "default_number", "min", "max", "choices", listOf(ChoiceDtoSerializer.INSTANCE));
    }
}
