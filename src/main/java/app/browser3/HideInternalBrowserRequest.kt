/*
 * Immutable request value holding only its source string, compared by value.
 */
package app.browser3

data class HideInternalBrowserRequest(
    val source: String
)
