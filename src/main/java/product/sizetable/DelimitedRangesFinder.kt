/*
 * Finds the earliest match, at or after a start index, of any given delimiter and returns its
 * index and length, or null when none matches.
 */
package product.sizetable

class DelimitedRangesFinder(
    val items: List<String>
) : Function2<CharSequence, Int, Pair<Int, Int>?> {
    override fun invoke(sequence: CharSequence, startIndex: Int): Pair<Int, Int>? {
        val found = if (items.size == 1) {
            val item = items.first()
            val match = sequence.indexOf(item, startIndex)
            if (match >= 0) {
                Pair(match, item)
            } else {
                null
            }
        } else {
            // With several delimiters, positions are tried left to right, and at each the first
            // list entry that matches wins.
            val start = if (startIndex < 0) 0 else startIndex
            (start..sequence.length).firstNotNullOfOrNull { char ->
                items.firstOrNull { str ->
                    sequence.regionMatches(char, str, 0, str.length)
                }?.let { Pair(char, it) }
            }
        }
        return found?.let { Pair(it.first, it.second.length) }
    }
}
