// Stands in for Compose UI's Color companion: g is Color.Unspecified; reading h only loads the class.
package unnamed;

public final class nz {
    public static final long g = 16L;
    public static int h;
}
