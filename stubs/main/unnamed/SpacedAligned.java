// Stand-in for Compose foundation's Arrangement.SpacedAligned: a gap (dp) between children and their alignment.
package unnamed;

public final class SpacedAligned {
    public final float space;
    public final Alignment alignment;

    public SpacedAligned(float space, Alignment alignment) {
        this.space = space;
        this.alignment = alignment;
    }
}
