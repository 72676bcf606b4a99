package app.webview3

import android.webkit.WebView
import app.callbacks3.IntegrationHolder

/**
 * WebChromeClient that calls the given delegate when the page asks to close its window.
 */
internal class CloseWindowWebChromeClient(
    integrationHolder: IntegrationHolder?,
    private val onCloseWindowDelegate: () -> Unit
) : BaseComponentWebChromeClient(integrationHolder) {

    override fun onCloseWindow(window: WebView?) {
        super.onCloseWindow(window)
        // The delegate runs after the base handling, once per close request from the page.
        onCloseWindowDelegate.invoke()
    }
}
