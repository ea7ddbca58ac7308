package unnamed;

/**
 * Singleton serializer giving PartDto's serialized names: name, then url.
 */
public final class PartDtoSerializer extends DtoSerializer {
    public static final PartDtoSerializer INSTANCE = new PartDtoSerializer();

    private PartDtoSerializer() {
        super(PartDto.class, "name", "url");
    }
}
