// Stand-in for Compose foundation's Arrangement: Top places children one after another with no gap.
package unnamed;

public final class Arrangement {
    public static final SpacedAligned Top = new SpacedAligned(0f, null);
}
