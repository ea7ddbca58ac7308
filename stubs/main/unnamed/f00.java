// Stand-in for Compose foundation's row/column MeasurePolicy (renamed f00): orientation and the gap (dp) between children.
package unnamed;

public final class f00 {
    public final int orientation;
    public final float space;

    public f00(int orientation, float space) {
        this.orientation = orientation;
        this.space = space;
    }
}
