/*
 * Carries one code string as a request body; ExchangeRequestSerializer maps it to the JSON key
 * "code".
 */
package unnamed;

import uz.ovozmix.app.data.ExchangeRequest$Companion;

public final class ExchangeRequest {
    public static final ExchangeRequest$Companion Companion = new ExchangeRequest$Companion();
    public final String code;

    public ExchangeRequest(String code) {
        this.code = code;
    }
}
