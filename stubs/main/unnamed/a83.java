// Stands in for media3 mp4 Track (renamed): b is the track type, g the format.
package unnamed;

public final class a83 {
    public int b;
    public ju0 g;
}
