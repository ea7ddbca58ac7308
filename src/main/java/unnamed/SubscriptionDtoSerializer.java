/*
 * The shared serializer for SubscriptionDto, with the keys plan, expires_at and active in field
 * order.
 */
package unnamed;

public final class SubscriptionDtoSerializer extends DtoSerializer {
    public static final SubscriptionDtoSerializer INSTANCE = new SubscriptionDtoSerializer();

    private SubscriptionDtoSerializer() {
        super(SubscriptionDto.class, "plan", "expires_at", "active");
    }
}
