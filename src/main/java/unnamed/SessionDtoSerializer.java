/*
 * The shared serializer for SessionDto; lastSeen is read from the key last_seen.
 */
package unnamed;

public final class SessionDtoSerializer extends DtoSerializer {
    public static final SessionDtoSerializer INSTANCE = new SessionDtoSerializer();

    private SessionDtoSerializer() {
        super(SessionDto.class, "id", "device", "platform", "last_seen", "current");
    }
}
