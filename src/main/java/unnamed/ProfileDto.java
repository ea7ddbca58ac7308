package unnamed;

import uz.ovozmix.app.data.ProfileDto$Companion;

/**
 * A user profile made of two final strings, name and lang, set by the constructor and possibly
 * null.
 */
public final class ProfileDto {
    public static final ProfileDto$Companion Companion = new ProfileDto$Companion();
    public final String name;
    public final String lang;

    public ProfileDto(String name, String lang) {
        this.name = name;
        this.lang = lang;
    }
}
