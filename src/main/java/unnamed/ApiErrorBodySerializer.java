/*
 * Decodes ApiErrorBody from JSON, reading its error field through ApiErrorDetailSerializer.
 */
package unnamed;

public final class ApiErrorBodySerializer extends DtoSerializer {
    public static final ApiErrorBodySerializer INSTANCE = new ApiErrorBodySerializer();

    private ApiErrorBodySerializer() {
        super(ApiErrorBody.class, "error", ApiErrorDetailSerializer.INSTANCE);
    }
}
