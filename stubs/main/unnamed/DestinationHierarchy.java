// Stands in for navigation's NavDestination.hierarchy: the destination, then its parent graphs outwards.
package unnamed;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class DestinationHierarchy {
    public static Sequence<Destination> of(Destination destination) {
        return SequencesKt.generateSequence(destination, new NextNodeFn((byte) 0));
    }
}
