/*
 * Request body for polling a pairing: a token and the pairing code, stored as given and final
 * after construction.
 */
package unnamed;

import uz.ovozmix.app.data.PairPollRequest$Companion;

public final class PairPollRequest {
    public static final PairPollRequest$Companion Companion = new PairPollRequest$Companion();
    public final String token;
    public final String code;

    public PairPollRequest(String token, String code) {
        this.token = token;
        this.code = code;
    }
}
