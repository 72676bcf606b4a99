/*
 * Callback run with a newly created WebView. It publishes the view to a Compose MutableState, and
 * unless skipSetup is set, it configures the view through SegmentedControl with the clients, the
 * JS interface, the URL and the headers. It then attaches the download listener and passes the
 * view to onReady.
 */
package app.webview2

import android.webkit.DownloadListener
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.net.SegmentedControl
import app.webview.BaseChromeClient
import app.webview.BaseWebViewClient
import app.webview.js.BaseJsInterface

class WebViewSetupAction(
    private val viewState: MutableState<WebView?>,
    private val skipSetup: Boolean,
    private val bridge: BaseWebViewClient,
    private val interceptor: BaseChromeClient,
    private val url: String,
    private val config: BaseJsInterface,
    private val headers: Map<String, String>,
    private val ignoreDownloads: Boolean,
    private val downloadListener: DownloadListener,
    private val onReady: (WebView) -> Unit,
) : (WebView) -> Unit {
    override fun invoke(wv: WebView) {
        // The view is stored before setup, so observers of the state get it even when setup is
        // skipped.
        viewState.value = wv
        if (!skipSetup) {
            SegmentedControl.configure(
                webView = wv,
                client = bridge,
                hooks = interceptor,
                url = url,
                plugins = config,
                headers = headers,
                hardened = ignoreDownloads
            )
        }
        // The download listener is set and onReady runs whether or not setup was skipped.
        wv.setDownloadListener(downloadListener)
        onReady(wv)
    }
}
