/*
 * Mutable counterpart of PersistentOrderedSet that copies the set's ends and turns its map into a
 * PersistentHashMapBuilder, then edits the same previous/next chain in place. add appends at
 * lastElement, and remove splices an element out and moves an end when the element was one. build
 * freezes the map into a set, reusing the stored set when the built map is the identical instance.
 * The stored set is replaced on each build, so the identity check always compares against the most
 * recent result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collections2

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder
import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.EndOfChain as UninitializedMarker

internal class PersistentOrderedSetBuilder(
    private var set: PersistentOrderedSet
) : AbstractMutableSet<Any>() {
    internal var firstElement: Any? = set.firstElement

    internal var lastElement: Any? = set.lastElement

    internal val hashMap: PersistentHashMapBuilder<Any?, MapEntry> = set.hashMap.builder()

    override val size: Int
        get() = this.hashMap.size

    public override fun add(element: Any): Boolean {
        if (this.hashMap.containsKey(element)) {
            return false
        }
        if (this.isEmpty()) {
            this.firstElement = element
            this.lastElement = element
            this.hashMap.put(element, MapEntry())
            return true
        }
        // The old last entry keeps its previous link and gains element as next. The new entry
        // points back to the old last element, and only then does lastElement move to the new one.
        val mapEntry = this.hashMap[this.lastElement] as MapEntry?
        this.hashMap.put(
            lastElement, MapEntry(mapEntry!!.key, element)
        )
        this.hashMap.put(element, MapEntry(this.lastElement))
        this.lastElement = element
        return true
    }

    /**
     * Both ends return to the marker that EMPTY uses, so the fields agree with the now empty map.
     */
    public override fun clear() {
        this.hashMap.clear()
        firstElement = UninitializedMarker
        lastElement = UninitializedMarker
    }

    public override fun contains(element: Any): Boolean {
        return this.hashMap.containsKey(element)
    }

    fun build(): PersistentOrderedSet {
        val builtHashMap = this.hashMap.build()
        val builtSet: PersistentOrderedSet =
            if (builtHashMap === this.set.hashMap) {
                this.set
            } else {
                PersistentOrderedSet(
                    firstElement,
                    lastElement, builtHashMap
                )
            }
        this.set = builtSet
        return builtSet
    }

    public override fun iterator(): MutableIterator<Any> {
        return PersistentOrderedSetBuilderIterator(this)
    }

    /**
     * The entry is taken out first, so the neighbour lookups below never see the removed element.
     */
    public override fun remove(element: Any): Boolean {
        val mapEntry: MapEntry? = this.hashMap.remove(element) as MapEntry?
        if (mapEntry == null) {
            return false
        }
        val next: Any? = mapEntry.value
        val prev: Any? = mapEntry.key
        if (prev !== UninitializedMarker) {
            val prevEntry: MapEntry? =
                (this.hashMap[prev]) as MapEntry?
            this.hashMap.put(prev, MapEntry(prevEntry!!.key, next))
        } else this.firstElement = next
        if (next !== UninitializedMarker) {
            val nextEntry: MapEntry? =
                (this.hashMap[next]) as MapEntry?
            this.hashMap.put(next, MapEntry(prev, nextEntry!!.value))
        } else {
            this.lastElement = prev
        }
        return true
    }
}
