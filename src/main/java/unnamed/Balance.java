/*
 * Holds two nullable Long counts, credits and dailyLeft; with two parameters for two keys,
 * DtoSerializer passes no presence mask.
 */
package unnamed;

import uz.ovozmix.app.data.Balance$Companion;

public final class Balance {
    public static final Balance$Companion Companion = new Balance$Companion();
    public final Long credits;
    public final Long dailyLeft;

    public Balance(Long credits, Long dailyLeft) {
        this.credits = credits;
        this.dailyLeft = dailyLeft;
    }
}
