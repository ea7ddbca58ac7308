/*
 * A token pair returned together with the account it belongs to. account decodes through
 * UserDtoSerializer and may be null.
 */
package unnamed;

import uz.ovozmix.app.data.TokenResponse$Companion;

public final class TokenResponse {
    public static final TokenResponse$Companion Companion = new TokenResponse$Companion();
    public final String access;
    public final String refresh;
    public final UserDto account;

    public TokenResponse(String access, String refresh, UserDto account) {
        this.access = access;
        this.refresh = refresh;
        this.account = account;
    }
}
