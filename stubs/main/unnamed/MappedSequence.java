// Stand-in for kotlin's TransformingSequence (renamed): sequence with transform applied lazily.
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class MappedSequence implements Sequence {
    public final Sequence sequence;
    public final Function1 transform;

    public MappedSequence(Sequence sequence, Function1 transform) {
        this.sequence = sequence;
        this.transform = transform;
    }

    public Iterator iterator() {
        return new MappingIterator(this);
    }
}
