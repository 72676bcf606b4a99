/*
 * An immutable pair of references. PersistentSetIterator reads the value field as the next element
 * to visit.
 */
package app.collections2;

import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.EndOfChain;

public final class MapEntry {
    public final Object key;
    public final Object value;

    /**
     * Stores both arguments as given, so a null passed here stays null rather than becoming
     * EndOfChain.
     */
    public MapEntry(Object k, Object v) {
        this.key = k;
        this.value = v;
    }

    /**
     * A missing key or value becomes EndOfChain.INSTANCE, never null.
     */
    public MapEntry() {
        this(EndOfChain.INSTANCE, EndOfChain.INSTANCE);
    }

    public MapEntry(Object k) {
        this(k, EndOfChain.INSTANCE);
    }
}
