/*
 * Walks a chain of Node objects backward from last to first through prev links, yielding first as
 * the final element. unlink adjusts first and last when a removed node sits at either end, so the
 * next call to next skips it.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedNodeIterator extends AbstractNodeList implements Iterator {
    public Node first;

    public Node last;

    @Override
    public final void unlink(Node removed) {

        Node node = this.first;
        Node replacement = null;
        if (node == removed && removed == this.last) {
            this.last = null;
            this.first = null;
            node = null;
        }

        if (node == removed) {
            node = node.next;
            this.first = node;
        }

        Node current = this.last;
        if (current == removed) {
            if (current != node && node != null) {
                replacement = current.prev;
            }

            this.last = replacement;
        }

    }

    @Override
    public final boolean hasNext() {
        return this.last != null;
    }

    @Override
    public final Object next() {

        Node node = this.last;
        Node following = null;
        Node start = this.first;
        // Returning first, or running with first null, sets last to null, so hasNext turns false
        // after that element.
        if (node != start && start != null) {
            following = node.prev;
        }

        this.last = following;
        return node;
    }
}
