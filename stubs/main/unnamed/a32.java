// Stand-in for Guava's Ordering (renamed): a comparator base.
package unnamed;

import java.util.Comparator;

public abstract class a32 implements Comparator {
    public a32(int kind) {
    }
}
