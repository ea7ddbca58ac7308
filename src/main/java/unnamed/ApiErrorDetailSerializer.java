/*
 * Maps the JSON fields code, message and retry_after onto ApiErrorDetail.
 */
package unnamed;

public final class ApiErrorDetailSerializer extends DtoSerializer {
    public static final ApiErrorDetailSerializer INSTANCE = new ApiErrorDetailSerializer();

    private ApiErrorDetailSerializer() {
        super(ApiErrorDetail.class, "code", "message", "retry_after");
    }
}
