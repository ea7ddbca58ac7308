// Stands in for media3 MediaPeriodId: a period uid plus ad group and ad index (-1 for content).
package unnamed;

import java.util.Objects;

public final class PeriodKey {
    public final Object uid;
    public final int adGroupIndex;
    public final int adIndexInGroup;

    public PeriodKey(Object uid, int adGroupIndex, int adIndexInGroup) {
        this.uid = uid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInGroup = adIndexInGroup;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    public boolean equals(Object o) {
        return o instanceof PeriodKey && uid.equals(((PeriodKey) o).uid) && adGroupIndex == ((PeriodKey) o).adGroupIndex && adIndexInGroup == ((PeriodKey) o).adIndexInGroup;
    }

    public int hashCode() {
        return Objects.hash(uid, adGroupIndex, adIndexInGroup);
    }
}
