/*
 * Maps a MappedSequence lazily: each call to next pulls one element from the underlying iterator
 * and returns the sequence's transform applied to it, so the transform runs once per element read.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class MappingIterator implements Iterator, KMappedMarker {
    public final MappedSequence source;
    public final Iterator delegate;

    public MappingIterator(MappedSequence source) {
        this.source = source;
        // The underlying iterator is taken once at construction, so each MappingIterator walks the
        // sequence separately.
        this.delegate = source.sequence.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return this.source.transform.invoke(this.delegate.next());
    }

    @Override
    public final void remove() {
        // Removal is rejected because the mapped view is read-only.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
