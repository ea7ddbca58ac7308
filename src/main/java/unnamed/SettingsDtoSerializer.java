/*
 * The shared serializer for SettingsDto, whose "groups" entries decode through
 * GroupDtoSerializer's list serializer.
 */
package unnamed;

public final class SettingsDtoSerializer extends DtoSerializer {
    public static final SettingsDtoSerializer INSTANCE = new SettingsDtoSerializer();

    private SettingsDtoSerializer() {
        super(SettingsDto.class, "groups", listOf(GroupDtoSerializer.INSTANCE));
    }
}
