/*
 * Maps GroupDto to the keys "key", "title" and "params"; the ParamDtoSerializer list after
 * "params" reads its elements.
 */
package unnamed;

public final class GroupDtoSerializer extends DtoSerializer {
    public static final GroupDtoSerializer INSTANCE = new GroupDtoSerializer();

    private GroupDtoSerializer() {
        super(GroupDto.class, "key", "title", "params", listOf(ParamDtoSerializer.INSTANCE));
    }
}
