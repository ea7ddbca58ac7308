/*
 * Details of a failed answer: the backend's error code, a message and an optional retry delay.
 * ApiClient prefers that delay over the Retry-After header.
 */
package unnamed;

import uz.ovozmix.app.data.ApiErrorDetail$Companion;

public final class ApiErrorDetail {
    public static final ApiErrorDetail$Companion Companion = new ApiErrorDetail$Companion();
    public final String code;
    public final String message;
    public final Long retryAfter;

    public ApiErrorDetail(String code, String message, Long retryAfter) {
        this.code = code;
        this.message = message;
        this.retryAfter = retryAfter;
    }
}
