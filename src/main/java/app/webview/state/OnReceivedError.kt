/*
 * WebViewEvent pairing a URL with the WebResourceError Android reported for it.
 */
package app.webview.state

import android.webkit.WebResourceError

data class OnReceivedError(
    val url: String,
    val error: WebResourceError
) : WebViewEvent()
