/*
 * Carries a web view HTTP auth request's nullable parameters plus a fallback callback to run.
 */
package app.webview.auth

import android.webkit.HttpAuthHandler
import android.webkit.WebView

data class OnReceivedHttpAuthRequest(
    val view: WebView?,
    val handler: HttpAuthHandler?,
    val host: String?,
    val realm: String?,
    val onDefault: () -> Unit,
) : HttpAuthIntent()
