package unnamed;

public final class PriceDtoSerializer extends DtoSerializer {
    public static final PriceDtoSerializer INSTANCE = new PriceDtoSerializer();

    private PriceDtoSerializer() {
        // Serialized names for PriceDto's fields, in constructor order: plan, amount, currency,
        // days.
        super(PriceDto.class, "plan", "amount", "currency", "days");
    }
}
