/*
 * Decoded error envelope of a failed backend answer; ApiClient.call reads its code and retry
 * delay.
 */
package unnamed;

import uz.ovozmix.app.data.ApiErrorBody$Companion;

public final class ApiErrorBody {
    public static final ApiErrorBody$Companion Companion = new ApiErrorBody$Companion();
    public final ApiErrorDetail error;

    public ApiErrorBody(ApiErrorDetail error) {
        this.error = error;
    }
}
