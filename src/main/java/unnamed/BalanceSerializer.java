/*
 * Single instance serializing Balance; key daily_left reaches field dailyLeft through
 * DtoSerializer's camel-casing.
 */
package unnamed;

public final class BalanceSerializer extends DtoSerializer {
    public static final BalanceSerializer INSTANCE = new BalanceSerializer();

    private BalanceSerializer() {
        super(Balance.class, "credits", "daily_left");
    }
}
