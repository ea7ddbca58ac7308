/*
 * The payment options: a list of PriceDto prices and a payUrl string, both final and stored as
 * passed, null included.
 */
package unnamed;

import java.util.List;

import uz.ovozmix.app.data.PaymentsDto$Companion;

public final class PaymentsDto {
    public static final PaymentsDto$Companion Companion = new PaymentsDto$Companion();
    public final List<PriceDto> prices;
    public final String payUrl;

    public PaymentsDto(List<PriceDto> prices, String payUrl) {
        this.prices = prices;
        this.payUrl = payUrl;
    }
}
