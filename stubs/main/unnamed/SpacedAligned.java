// Stand-in for Compose foundation's Arrangement.SpacedAligned: a gap (dp) between children and their alignment.
package unnamed;

public final class SpacedAligned {
    public final float space;
    public final lj0 alignment;

    public SpacedAligned(float space, lj0 alignment) {
        this.space = space;
        this.alignment = alignment;
    }
}
