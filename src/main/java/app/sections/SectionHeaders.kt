package app.sections

/**
 * One index letter of a list; [hasItems] is false for a letter that no entry starts with.
 */
data class SectionHeader(val text: String, val hasItems: Boolean)

/**
 * The alphabet A to Z, each marked by whether an entry starts with it, followed by the other
 * initials that entries start with (digits, accented letters), in order.
 */
fun Set<Char>.buildSectionHeaders(): List<SectionHeader> =
    ('A'..'Z').map { SectionHeader(it.toString(), it in this) } +
        filterNot { it in 'A'..'Z' }.sorted().map { SectionHeader(it.toString(), true) }
