/*
 * Immutable request holding a url, a source and a nullable hideOnUrls string.
 */
package app.browser3

data class ShowInternalBrowserRequest(
    val url: String,
    val hideOnUrls: String?,
    val source: String
)
