/*
 * Handles page requests to open a new window. A fresh WebView is put into the transport carried by
 * the result message and configured with its own PopupChromeClient, then the message is sent back
 * so WebView attaches it. Each child shares the context, state, user-agent name and callback but
 * has no file chooser, so file pickers work only in the top-level window.
 */
package app.callbacks2

import android.content.Context
import android.net.Uri
import android.os.Message
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebView.WebViewTransport
import app.webview.WebViewState
import app.webview.state.WebViewEvent
import localization.LocalizedContextWrapper
import webclient.BaseChromeClient
import webviewsetup.configure

class PopupChromeClient(
    private val context: Context,
    private val webViewState: WebViewState,
    private val userAgentAppName: String,
    private val callback: (webViewEvent: WebViewEvent) -> Unit,
    private val fileChooserCallback: ((ValueCallback<Array<Uri>?>?) -> Boolean)?
) : BaseChromeClient() {

    override var currentWebViewState: WebViewState = webViewState

    /**
     * Created once per client and passed to every popup window this client opens.
     */
    private val childClient = CityComponentType(this)

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        // The WebView must be on the transport before sendToTarget, so createTransport runs first.
        val newWebView = createTransport(resultMsg)?.webView
        if (newWebView != null) {
            // A child receives the constructor's webViewState, not any later value assigned to
            // currentWebViewState.
            val childChromeClient = PopupChromeClient(
                context = context,
                webViewState = webViewState,
                userAgentAppName = userAgentAppName,
                callback = callback,
                fileChooserCallback = null,
            )
            newWebView.configure(
                currentChromeClient = childClient,
                currentWebChromeClient = childChromeClient,
                userAgentAppName = userAgentAppName,
                additionalHeaders = mapOf()
            )
        }
        // The message is sent even when no WebView was created, and true is returned in both
        // cases.
        resultMsg?.sendToTarget()
        return true
    }

    private fun createTransport(resultMsg: Message?): WebViewTransport? {
        val transport = resultMsg?.obj
        // If obj is not a WebViewTransport, this returns null and no WebView is created.
        val webViewTransport = transport as? WebViewTransport
        webViewTransport?.webView =
            WebView(LocalizedContextWrapper(context))
        return webViewTransport
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>?>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        // Without a chooser callback this returns false, which tells WebView that filePathCallback
        // will not be invoked.
        return fileChooserCallback?.invoke(filePathCallback) ?: false
    }
}
