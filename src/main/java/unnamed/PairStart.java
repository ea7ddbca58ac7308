/*
 * Pairing start data: code, token, the expiresIn count and botUrl, each a nullable reference
 * stored exactly as passed to the constructor.
 */
package unnamed;

import uz.ovozmix.app.data.PairStart$Companion;

public final class PairStart {
    public static final PairStart$Companion Companion = new PairStart$Companion();
    public final String code;
    public final String token;
    public final Long expiresIn;
    public final String botUrl;

    public PairStart(String code, String token, Long expiresIn, String botUrl) {
        this.code = code;
        this.token = token;
        this.expiresIn = expiresIn;
        this.botUrl = botUrl;
    }
}
