package unnamed;

public final class ProfileDtoSerializer extends DtoSerializer {
    public static final ProfileDtoSerializer INSTANCE = new ProfileDtoSerializer();

    private ProfileDtoSerializer() {
        // Maps ProfileDto to the serialized names name and lang, in constructor order.
        super(ProfileDto.class, "name", "lang");
    }
}
