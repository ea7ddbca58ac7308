// Stands in for FileProvider's SimplePathStrategy: the authority and its named root directories.
package unnamed;

import java.util.HashMap;

public final class FileRoots {
    public final String authority;
    public final HashMap roots = new HashMap(); // name -> canonical root File

    public FileRoots(String authority) {
        this.authority = authority;
    }
}
