package app.search

/**
 * Keeps the entries whose title contains [text], ignoring case.
 */
fun <T> List<T>.filterByTitle(text: String, title: (T) -> String): List<T> =
    filter { title(it).contains(text, ignoreCase = true) }
