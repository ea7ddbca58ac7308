// Stands in for an arc indicator's spec: the drawn stretch in dp and whether its ends are round.
package unnamed;

public final class ArcSpec {
    public final boolean rounded;
    public final float startDp;
    public final float endDp;

    public ArcSpec(boolean rounded, float startDp, float endDp) {
        this.rounded = rounded;
        this.startDp = startDp;
        this.endDp = endDp;
    }
}
