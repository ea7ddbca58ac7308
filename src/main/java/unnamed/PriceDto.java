package unnamed;

import uz.ovozmix.app.data.PriceDto$Companion;

/**
 * One price: plan, amount, currency and days, each a nullable reference stored exactly as the
 * constructor receives it.
 */
public final class PriceDto {
    public static final PriceDto$Companion Companion = new PriceDto$Companion();
    public final String plan;
    public final Long amount;
    public final String currency;
    public final Long days;

    public PriceDto(String plan, Long amount, String currency, Long days) {
        this.plan = plan;
        this.amount = amount;
        this.currency = currency;
        this.days = days;
    }
}
