// Stands in for media3 C constants: the nil uuid.
package unnamed;

import java.util.UUID;

public final class Ids {
    public static final UUID DEFAULT_UUID = new UUID(0L, 0L);
}
