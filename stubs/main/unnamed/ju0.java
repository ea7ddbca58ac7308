// Stands in for media3 Format (renamed): p is the sample MIME type.
package unnamed;

public final class ju0 {
    public String p;
}
