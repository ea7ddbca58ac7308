/*
 * Orders any two objects by mapping each through keyExtractor and then ranking the two keys with
 * keyComparator, as a Guava Ordering. Two instances are equal, and hash alike, when both their
 * extractors and their comparators are equal.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.Ordering;
import java.io.Serializable;
import java.util.Arrays;

public final class ComparingOnResult extends Ordering implements Serializable {
    public final Function keyExtractor;
    public final Ordering keyComparator;

    public ComparingOnResult(Function keyExtractor, Ordering keyComparator) {
        this.keyExtractor = keyExtractor;
        this.keyComparator = keyComparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {
        Function extractor = this.keyExtractor;
        // The extractor runs once per argument on every comparison, with no caching, so a sort
        // calls it many times for the same item.
        return this.keyComparator.compare(extractor.apply(a), extractor.apply(b));
    }

    @Override // java.util.Comparator
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ComparingOnResult) {
            ComparingOnResult comparingOnResult = (ComparingOnResult) obj;
            return this.keyExtractor.equals(comparingOnResult.keyExtractor) && this.keyComparator.equals(comparingOnResult.keyComparator);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.keyExtractor, this.keyComparator});
    }

    public final String toString() {
        // Prints in the form comparator.onResultOf(function), using each part's own toString.
        return this.keyComparator + ".onResultOf(" + this.keyExtractor + ")";
    }
}
