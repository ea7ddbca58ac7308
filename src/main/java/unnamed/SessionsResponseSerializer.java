/*
 * The shared serializer for SessionsResponse; the list serializer after "sessions" says how each
 * element decodes.
 */
package unnamed;

public final class SessionsResponseSerializer extends DtoSerializer {
    public static final SessionsResponseSerializer INSTANCE = new SessionsResponseSerializer();

    private SessionsResponseSerializer() {
        super(SessionsResponse.class, "sessions", listOf(SessionDtoSerializer.INSTANCE));
    }
}
