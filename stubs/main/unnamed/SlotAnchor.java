// Stands in for Compose runtime's slot table Anchor, whose location is internal there.
package unnamed;

public final class SlotAnchor {
    public int location;

    public SlotAnchor(int location) {
        this.location = location;
    }
}
