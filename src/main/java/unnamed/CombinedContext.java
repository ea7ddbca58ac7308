/*
 * Stores a coroutine context as a chain of nodes. Each node holds one element and the rest of the
 * context, and the rest is either another node or a single element. Lookups walk from the outer
 * node inward, fold visits the rest before the node's own element, and minusKey rebuilds only the
 * part of the chain in front of the removed element. Equality and hashing ignore element order:
 * two chains are equal when they hold the same number of elements and every element of one is
 * found by key in the other.
 */
package unnamed;

import java.io.Serializable;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CombinedContext implements CoroutineContext, Serializable {
    public final CoroutineContext rest;
    public final Element element;
    
    public CombinedContext(Element element, CoroutineContext rest) {
        this.rest = rest;
        this.element = element;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof CombinedContext) {
                CombinedContext other = (CombinedContext) object;
                CombinedContext cursor = other;
                // Counting starts at 2 because a node holds its own element plus a rest of at
                // least one element. Each further nested node adds one; for example, (A, (B, C))
                // counts 3.
                int otherSize = 2;
                while (true) {
                    CoroutineContext context = cursor.rest;
                    cursor = context instanceof CombinedContext ? (CombinedContext) context : null;
                    if (cursor == null) {
                        break;
                    }
                    otherSize++;
                }
                CombinedContext ownCursor = this;
                int ownSize = 2;
                while (true) {
                    CoroutineContext context = ownCursor.rest;
                    ownCursor = context instanceof CombinedContext ? (CombinedContext) context : null;
                    if (ownCursor == null) {
                        break;
                    }
                    ownSize++;
                }
                if (otherSize == ownSize) {
                    // Same size: equal when every element of this chain is found in the other one.
                    CombinedContext current = this;
                    boolean z;
                    while (true) {
                        Element currentElement = current.element;
                        // Each element is looked up in the other context by its key and must equal
                        // the element found there. The final rest is a lone element and is checked
                        // the same way.
                        if (!Intrinsics.areEqual(other.get(currentElement.getKey()), currentElement)) {
                            z = false;
                            break;
                        }
                        CoroutineContext context = current.rest;
                        if (!(context instanceof CombinedContext)) {
                            Element last = (Element) context;
                            z = Intrinsics.areEqual(other.get(last.getKey()), last);
                            break;
                        }
                        current = (CombinedContext) context;
                    }
                    return z;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This is the sum of the element hashes down the chain, which does not depend on order and
        // so agrees with equals.
        return (element.hashCode() + rest.hashCode());
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        // getClass serves as the null check: a null context throws NullPointerException here.
        context.getClass();
        if (context == EmptyCoroutineContext.INSTANCE) {
            return this;
        }
        // Adding the empty context returns this unchanged. Otherwise the other context's elements
        // are folded onto this one through ContextLambda kind 26.
        return (CoroutineContext) context.fold(this, new ContextLambda((byte) 26));
    }

    @Override
    public final Element get(Key key) {
        CombinedContext current = this;
        key.getClass();
        do {
            // The first matching element wins, checking this node before the rest. If the chain
            // runs out, the lone last element's get decides, and it yields null when its key does
            // not match.
            Element found = current.element.get(key);
            if (found != null) {
                return found;
            }
            CoroutineContext context = current.rest;
            if (!(context instanceof CombinedContext)) {
                return context.get(key);
            }
            current = (CombinedContext) context;
        } while (true);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // Folds the rest first and applies operation to this node's element last, so elements are
        // visited innermost first.
        return operation.invoke(rest.fold(initial, operation), element);
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        key.getClass();
        // Example: removing B's key from (C, (B, A)). C does not match, and the inner node drops B
        // and returns A. A is neither the old rest nor empty, so a new node (C, A) results. If
        // nothing matches, this is returned without allocating; if removal empties the rest, the
        // lone element is returned instead of a node.
        if (this.element.get(key) != null) {
            return this.rest;
        }
        CoroutineContext context = this.rest.minusKey(key);
        return context == this.rest ? this : context == EmptyCoroutineContext.INSTANCE ? this.element : new CombinedContext(this.element, context);
    }

    @Override
    public final String toString() {
        // Joins the elements' text through a fold with ContextLambda kind 0 and wraps the result
        // in square brackets.
        return "[" + ((String) fold("", new ContextLambda((byte) 0))) + "]";
    }
}
