/*
 * Stores an insertion-ordered immutable set as a persistent hash map from each element to a
 * MapEntry. The entry's key is the previous element and its value is the next, with the imported
 * end-of-chain marker filling a missing link. firstElement and lastElement mark the chain's ends.
 * withElement and withoutElement each return a new set, relinking neighbours in a new map built
 * from the old one. Iteration walks the chain from firstElement through the map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collections2

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.EndOfChain as UninitializedMarker
import androidx.compose.runtime.external.kotlinx.collections.immutable.ImmutableSet

internal class PersistentOrderedSet(
    firstElement: Any?,
    lastElement: Any?,
    hashMap: PersistentHashMap<Any?, MapEntry>,
) : AbstractSet<Any>(),
    ImmutableSet<Any> {

    internal val firstElement: Any? = firstElement

    internal val lastElement: Any? = lastElement

    internal val hashMap: PersistentHashMap<Any?, MapEntry> = hashMap

    override val size: Int
        get() = this.hashMap.size

    public override fun contains(element: Any): Boolean {
        return this.hashMap.containsKey(element)
    }

    fun withElement(obj: Any?): PersistentOrderedSet {
        if (this.hashMap.containsKey(obj)) {
            return this
        }
        if (this.isEmpty()) {
            return PersistentOrderedSet(
                obj, obj,
                this.hashMap.put(obj, MapEntry())
            )
        }
        // Appending c to [a, b]: first holds b, whose entry becomes (a, c), and c gets b as its
        // previous link, so the order becomes a, b, c. The existing-element check above leaves
        // duplicates where they were.
        val first: Any? = this.lastElement
        val prev: Any? = (this.hashMap[first] as MapEntry?)!!.key
        return PersistentOrderedSet(
            this.firstElement, obj, this.hashMap.put(
                first, MapEntry(prev, obj)
            )
                .put(obj, MapEntry(first))
        )
    }

    fun withoutElement(obj: Any?): PersistentOrderedSet {
        val mapEntry: MapEntry? = this.hashMap[obj] as MapEntry?
        if (mapEntry == null) {
            return this
        }
        val prev: Any? = mapEntry.key
        val next: Any? = mapEntry.value
        var builder: PersistentHashMap<Any?, MapEntry> = this.hashMap.remove(obj)
        // Removing b from [a, b, c] rewrites a to point forward to c and c to point back to a. A
        // marker neighbour means obj was an end, so the matching end field moves instead, and
        // removing the only element leaves both ends as the marker.
        if (prev !== UninitializedMarker) {
            val prevEntry: MapEntry? = builder[prev] as MapEntry?
            builder = builder.put(prev, MapEntry(prevEntry!!.key, next))
        }
        if (next !== UninitializedMarker) {
            val nextEntry: MapEntry? = builder[next] as MapEntry?
            builder = builder.put(next, MapEntry(prev, nextEntry!!.value))
        }
        return PersistentOrderedSet(
            if (prev === UninitializedMarker)
                next else this.firstElement,
            if (next === UninitializedMarker) prev else this.lastElement, builder
        )
    }

    public override fun iterator(): Iterator<Any> {
        return PersistentSetIterator(this.firstElement, this.hashMap)
    }

    companion object {
        val EMPTY = PersistentOrderedSet(
            UninitializedMarker,
            UninitializedMarker, PersistentHashMap.emptyOf()
        )
    }
}
