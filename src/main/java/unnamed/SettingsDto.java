/*
 * Settings as a list of groups, each decoded by GroupDtoSerializer; the groups list may be null.
 */
package unnamed;

import java.util.List;

import uz.ovozmix.app.data.SettingsDto$Companion;

public final class SettingsDto {
    public static final SettingsDto$Companion Companion = new SettingsDto$Companion();
    public final List<GroupDto> groups;

    public SettingsDto(List<GroupDto> groups) {
        this.groups = groups;
    }
}
