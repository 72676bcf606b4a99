/*
 * WebViewEvent pairing a URL with the SslError reported for it.
 */
package app.webview.state

import android.net.http.SslError

data class OnReceivedSslError(
    val url: String,
    val error: SslError
) : WebViewEvent()
