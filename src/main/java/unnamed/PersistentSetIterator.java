/*
 * Iterates an ordered persistent set stored as a map from each element to its Links. Starting from
 * the given element, each next() returns the current element and follows that element's next link.
 * An index counted against the map's size decides when to stop. The iterator is read-only.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.Links;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public class PersistentSetIterator<E> implements Iterator<E>, KMappedMarker {
    private Object nextElement;
    private final Map<E, Links> map;
    /**
     * Counts the elements returned so far. hasNext compares it with the map's size and does not
     * look at the link chain.
     */
    private int index;

    public PersistentSetIterator(Object nextElement, Map<E, Links> map) {
        Intrinsics.checkNotNullParameter(map, "map");
        this.nextElement = nextElement;
        this.map = map;
    }

    @Override
    public boolean hasNext() {
        return index < map.size();
    }

    @Override
    public E next() {
        this.ensureHasNext();

        Object result = this.nextElement;
        ++this.index;

        // A failed lookup means the element's hash no longer finds its entry, and this is reported
        // as a ConcurrentModificationException.
        Links mapEntry = this.map.get(result);
        if (mapEntry != null) {
            this.nextElement = mapEntry.getNext();
            return (E) result;
        } else {
            throw new ConcurrentModificationException("Hash code of an element (" + result + ") has changed after it was added to the persistent set.");
        }
    }

    @Override
    public void remove() {
        // Always throws, because the set cannot be changed through this iterator.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    private final void ensureHasNext() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }
    }
}
