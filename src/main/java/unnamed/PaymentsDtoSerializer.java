package unnamed;

public final class PaymentsDtoSerializer extends DtoSerializer {
    public static final PaymentsDtoSerializer INSTANCE = new PaymentsDtoSerializer();

    private PaymentsDtoSerializer() {
        // The prices list is serialized through PriceDtoSerializer for its elements, and payUrl is
        // serialized as pay_url.
        super(PaymentsDto.class, "prices", listOf(PriceDtoSerializer.INSTANCE), "pay_url");
    }
}
