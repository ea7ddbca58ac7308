/*
 * The shared serializer for TokenResponse; the nested "account" object uses UserDtoSerializer, and
 * both tokens are plain strings.
 */
package unnamed;

public final class TokenResponseSerializer extends DtoSerializer {
    public static final TokenResponseSerializer INSTANCE = new TokenResponseSerializer();

    private TokenResponseSerializer() {
        super(TokenResponse.class, "access", "refresh", "account", UserDtoSerializer.INSTANCE);
    }
}
