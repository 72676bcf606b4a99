/*
 * Adapts an androidx MutableScatterSet to the MutableCollection interface, forwarding size,
 * lookups, adds, removals and iteration to backingSet. add, clear, remove, removeAll and retainAll
 * change backingSet, while addAll and removeIf throw UnsupportedOperationException.
 */
package app.lambdas

import java.util.function.Predicate
import androidx.collection.MutableScatterSet

class ReadOnlyArraySet : MutableCollection<Any?> {
    /**
     * Starts with an initial capacity of 6 and grows as more elements are added.
     */
    val backingSet: MutableScatterSet<Any?> = MutableScatterSet(6)

    override val size: Int
        get() = backingSet.size

    override fun add(element: Any?): Boolean = backingSet.add(element)

    override fun addAll(elements: Collection<Any?>): Boolean {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun clear() {
        backingSet.clear()
    }

    override fun contains(element: Any?): Boolean = backingSet.contains(element)

    /**
     * Returns true for an empty argument, since all over no elements is true.
     */
    override fun containsAll(elements: Collection<Any?>): Boolean =
        elements.all { element -> backingSet.contains(element) }

    override fun isEmpty(): Boolean = backingSet.size == 0

    override fun iterator(): MutableIterator<Any?> =
        backingSet.asMutableSet().iterator()

    override fun remove(element: Any?): Boolean = backingSet.remove(element)

    override fun removeAll(elements: Collection<Any?>): Boolean = backingSet.removeAll(elements)

    override fun removeIf(filter: Predicate<in Any?>): Boolean {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun retainAll(elements: Collection<Any?>): Boolean = backingSet.retainAll(elements)

}
