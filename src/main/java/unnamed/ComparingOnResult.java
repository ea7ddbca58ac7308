package unnamed;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Orders values by comparing the keys keyExtractor gives them with keyComparator.
 */
public final class ComparingOnResult extends a32 implements Serializable {
    public final yw0 keyExtractor;
    public final a32 keyComparator;

    public ComparingOnResult(yw0 keyExtractor, a32 keyComparator) {
        super(0);
        this.keyExtractor = keyExtractor;
        this.keyComparator = keyComparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {
        yw0 extractor = this.keyExtractor;
        // apply runs once per argument on every comparison.
        return this.keyComparator.compare(extractor.apply(a), extractor.apply(b));
    }

    @Override // java.util.Comparator
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ComparingOnResult) {
            ComparingOnResult comparingOnResult = (ComparingOnResult) obj;
            // equals and hashCode use the same two fields, so equal comparators hash alike.
            return this.keyExtractor.equals(comparingOnResult.keyExtractor) && this.keyComparator.equals(comparingOnResult.keyComparator);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.keyExtractor, this.keyComparator});
    }

    public final String toString() {
        return this.keyComparator + ".onResultOf(" + this.keyExtractor + ")";
    }
}
