// Stand-in for Compose foundation's Arrangement.SpacedAligned (renamed mk): a gap (dp) between children and their alignment.
package unnamed;

public final class mk {
    public final float space;
    public final lj0 alignment;

    public mk(float space, lj0 alignment) {
        this.space = space;
        this.alignment = alignment;
    }
}
