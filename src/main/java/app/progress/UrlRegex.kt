/*
 * Wraps a regex pattern as a plain string; nothing here compiles it.
 */
package app.progress

data class UrlRegex(
    val value: String,
)
