/*
 * The shared serializer for SupportRequest, with the keys message and contact in field order.
 */
package unnamed;

public final class SupportRequestSerializer extends DtoSerializer {
    public static final SupportRequestSerializer INSTANCE = new SupportRequestSerializer();

    private SupportRequestSerializer() {
        super(SupportRequest.class, "message", "contact");
    }
}
