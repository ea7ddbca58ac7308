/*
 * Holds a group as decoded from JSON: a key, a display title and its parameters, each a ParamDto.
 */
package unnamed;

import java.util.List;

import uz.ovozmix.app.data.GroupDto$Companion;

public final class GroupDto {
    public static final GroupDto$Companion Companion = new GroupDto$Companion();
    public final String key;
    public final String title;
    public final List<ParamDto> params;

    public GroupDto(String key, String title, List<ParamDto> params) {
        this.key = key;
        this.title = title;
        this.params = params;
    }
}
