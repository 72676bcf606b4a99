/*
 * Iterates a set whose elements are chained through a map: each element maps to a MapEntry whose
 * value is the next element. Iteration starts at the given first element and ends after as many
 * steps as the map has entries. Removal is rejected.
 */
package app.collections2;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public class PersistentSetIterator implements Iterator<Object>, KMappedMarker {
    /**
     * Counts the elements returned so far; hasNext compares it with the map size.
     */
    public int index;
    public Object nextKey;
    public final Map map;

    public PersistentSetIterator(Object firstElement, Map map2) {
        this.nextKey = firstElement;
        this.map = map2;
    }

    @Override
    public final boolean hasNext() {
        // Reads the size live on every call, so a map that changes size alters how far iteration
        // goes.
        return this.index < this.map.size();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object next() {
        if (hasNext()) {
            Object current = this.nextKey;
            this.index++;
            // A null lookup throws ConcurrentModificationException. The exception message
            // attributes this to the element's hash code changing after it was added.
            Object next = this.map.get(current);
            if (next != null) {
                this.nextKey = ((MapEntry) next).value;
                return current;
            }
            throw new ConcurrentModificationException("Hash code of an element (" + current + ") has changed after it was added to the persistent set.");
        }
        throw new NoSuchElementException();
    }
}
