/*
 * Iterates a PersistentOrderedSetBuilder in insertion order while allowing removal. next fails
 * with ConcurrentModificationException once the builder's map modCount differs from the recorded
 * count. remove deletes the last returned element through the builder, then re-records modCount so
 * its own change does not trip that check, and allows only one removal per next.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collections2

import java.util.ConcurrentModificationException

internal class PersistentOrderedSetBuilderIterator(
    private val builder: PersistentOrderedSetBuilder,
) : PersistentSetIterator(builder.firstElement, builder.hashMap) {

    private var lastReturned: Any? = null

    private var canRemove: Boolean = false

    private var expectedModCount = builder.hashMap.modCount

    override fun next(): Any {
        if (builder.hashMap.modCount != expectedModCount) {
            throw ConcurrentModificationException()
        }
        val result = super.next()
        lastReturned = result
        canRemove = true
        return result
    }

    public override fun remove() {
        if (!canRemove) {
            throw IllegalStateException()
        }
        val element = lastReturned
        @Suppress("UNCHECKED_CAST")
        (builder as MutableCollection<Any?>).remove(element)
        lastReturned = null
        canRemove = false
        expectedModCount = builder.hashMap.modCount
        index--
    }
}
