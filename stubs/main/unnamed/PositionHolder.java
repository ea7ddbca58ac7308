// Stands in for media3 PositionHolder: where an extractor asks to seek.
package unnamed;

public final class PositionHolder {
    public long position;
}
