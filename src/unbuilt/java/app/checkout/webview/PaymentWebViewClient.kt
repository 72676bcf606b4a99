package app.checkout.webview

import android.content.Intent
import android.net.Uri
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.webview.BaseWebViewClient
import app.webview.auth.OnReceivedHttpAuthRequest
import checkout2.WebviewPaymentAdditionalData

/**
 * Routes payment page navigation: phone and mail links go out as intents, and matches against the
 * back or close rules end the flow.
 */
class PaymentWebViewClient(
    private val onExternalIntent: (Intent) -> Unit,
    private val urlRules: WebviewPaymentAdditionalData,
    private val onBackUrl: () -> Unit,
    private val onCloseUrl: () -> Unit,
    private val onAuthRequest: (OnReceivedHttpAuthRequest) -> Unit,
) : BaseWebViewClient() {

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        // Auth prompts go to the caller; onProceed falls back to the base handling when the caller
        // chooses to continue.
        OnReceivedHttpAuthRequest(
            view = view,
            handler = handler,
            host = host,
            realm = realm,
            onProceed = {
                super.onReceivedHttpAuthRequest(view, handler, host, realm)
            }
        ).let { request -> onAuthRequest(request) }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString() ?: return false
        // Checked before the URL rules, so these schemes never reach the WebView or trigger back
        // or close.
        if (url.startsWith("tel:") || url.startsWith("mailto:")) {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            }
            onExternalIntent(intent)
            return true
        }
        when {
            // Order matters: the back pattern is tested before close, so a URL matching both
            // counts as back. The exact close URL, checked last, maps to close.
            urlRules.backUrlRegex.toRegex().containsMatchIn(url) -> {
                onBackUrl()
                return false
            }

            urlRules.closeUrlRegex.toRegex().containsMatchIn(url) -> {
                onCloseUrl()
                return false
            }

            urlRules.closeUrl == url -> {
                onCloseUrl()
                return false
            }
        }
        // Pages not matching a rule are loaded with the original request headers; the WebView
        // continues on its own only when there is no view to load into.
        view?.loadUrl(url, request.requestHeaders)
        return view != null
    }
}
