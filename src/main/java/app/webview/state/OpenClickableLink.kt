/*
 * WebViewEvent carrying a link URL together with a delegateWork flag.
 */
package app.webview.state

data class OpenClickableLink(
    val url: String,
    val delegateWork: Boolean
) : WebViewEvent()
