/*
 * Steps character codes from start toward endInclusive by step, returning each as a Char and
 * ending once endInclusive has been returned.
 */
package app.charrange

import java.util.NoSuchElementException

internal class CharRangeIterator(start: Char, endInclusive: Char, private val step: Int) : CharIterator() {
    private val finalElement = endInclusive.code
    private var hasNext = if (step > 0) start.compareTo(endInclusive) <= 0 else start.compareTo(endInclusive) >= 0
    private var next = if (hasNext) start.code else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        if (value == finalElement) {
            // Returning finalElement a second time is past the end: 'a'..'a' yields 'a', then
            // throws.
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
