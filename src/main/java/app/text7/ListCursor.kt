/*
 * Walks a mutable list both ways, keeping one index that previous, remove and set read directly
 * and that next and add advance first.
 */
package app.text7

class ListCursor (
    val list: MutableList<Any?>,
    index: Int
) : MutableListIterator<Any?> {
    /**
     * Stays one below the cursor, so ListCursor(list, 0) starts at -1, where hasPrevious is false
     * and next returns list[0].
     */
    var index = index - 1

    override fun add(element: Any?) {
        index++
        list.add(index, element)
    }

    override fun hasNext(): Boolean = index < (list.size - 1)

    override fun hasPrevious(): Boolean = (index >= 0)

    override fun next(): Any? {
        index++
        return list[index]
    }

    override fun nextIndex(): Int = (index + 1)

    override fun previous(): Any? {
        val idx = index
        index--
        return list[idx]
    }

    override fun previousIndex(): Int = index

    override fun remove() {
        list.removeAt(index)
        // Keeps the following element next.
        index--
    }

    override fun set(element: Any?) {
        list[index] = element
    }
}
