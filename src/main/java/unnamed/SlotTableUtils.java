/*
 * Static helpers for a slot table kept as an int array with five ints per group, plus a list of
 * anchors sorted by location.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composition;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public abstract class SlotTableUtils
{
    /**
     * Returns the composition when it is non-null. Otherwise it raises an inconsistent-composition
     * runtime error, so the final return is not reached in normal flow.
     */
    public static final Composition asComposition(Composition composition) {
        if (!(composition instanceof Composition)) {
            composition = null;
        }
        if (composition != null) {
            return composition;
        }
        ComposerKt.composeRuntimeError("Inconsistent composition");
        Failures.unreachable();
        return null;
    }

    /**
     * Turns a searchIndex result into a plain index. A hit is returned unchanged, and a miss
     * encoded as -3 becomes insertion point 2.
     */
    public static final int binarySearch(final ArrayList list, final int location, final int effectiveSize) {
        final int searchIndex = searchIndex(list, location, effectiveSize);
        int result;
        if (searchIndex >= 0) {
            result = searchIndex;
        }
        else {
            result = -(searchIndex + 1);
        }
        return result;
    }

    /**
     * For example, with 3 in slot 4 and flag bits 28 and 29 set in slot 1, the size is 3 + 2 = 5.
     */
    public static final int groupSize(final int[] groups, final int address) {
        final int base = address * 5;
        // the top bits of the second slot hold flag bits that each count as one extra slot
        return groups[base + 4] + Integer.bitCount(groups[base + 1] >> 28);
    }

    /**
     * Anchor locations below zero are counted from the end, so -3 with effectiveSize 10 compares
     * as 7. The midpoint uses an unsigned shift so that i + j cannot turn negative. A miss returns
     * -(insertion point + 1).
     */
    public static final int searchIndex(final ArrayList list, final int location, final int effectiveSize) {
        final int size = list.size();
        int i = 0;
        int j = size - 1;
        while (i <= j) {
            final int mid = i + j >>> 1;
            int anchorLocation = ((SlotAnchor)list.get(mid)).location;
            if (anchorLocation < 0) {
                anchorLocation += effectiveSize;
            }
            final int comparison = Intrinsics.compare(anchorLocation, location);
            if (comparison < 0) {
                i = mid + 1;
            }
            else {
                if (comparison <= 0) {
                    return mid;
                }
                j = mid - 1;
            }
        }
        return -(i + 1);
    }

    /**
     * Keeps the top six bits of slot 1 and ORs value into the cleared lower 26 bits. value must
     * fit in 26 bits, or it will reach the kept bits. For example, address 2 writes index 11.
     */
    public static final void setAuxBits(final int address, final int value, final int[] groups) {
        final int index = address * 5 + 1;
        groups[index] = ((groups[index] & 0xFC000000) | value);
    }

    public static final void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }
}
