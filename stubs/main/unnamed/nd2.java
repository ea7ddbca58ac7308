// Stands in for an IOException subclass media3 extractors throw (renamed).
package unnamed;

import java.io.IOException;

public class nd2 extends IOException {
}
