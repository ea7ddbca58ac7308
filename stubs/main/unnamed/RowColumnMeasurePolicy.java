// Stand-in for Compose foundation's row/column MeasurePolicy: orientation and the gap (dp) between children.
package unnamed;

public final class RowColumnMeasurePolicy {
    public final int orientation;
    public final float space;

    public RowColumnMeasurePolicy(int orientation, float space) {
        this.orientation = orientation;
        this.space = space;
    }
}
