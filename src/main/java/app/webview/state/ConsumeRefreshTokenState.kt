/*
 * Event holding a WebView together with an AuthFailure from a token refresh.
 */
package app.webview.state

import android.webkit.WebView
import auth.AuthFailure

data class ConsumeRefreshTokenState(
    val webView: WebView,
    val tokenRefreshState: AuthFailure,
) : WebViewEvent()
