/*
 * Turns a button tap into a browser action on its owner: closing, or stepping back or forward
 * through the WebView history.
 */
package app.browser

import android.view.View

internal class NavigationClickListener(
    private val owner: BrowserView,
    private val type: Int
) : View.OnClickListener {

    // 0 closes the browser, 1 goes back, anything else goes forward
    override fun onClick(v: View?) {
        when (type) {
            0 -> owner.closeBrowser()
            // Each step checks the history first, so a tap with nowhere to go does nothing.
            1 -> if (owner.webView.canGoBack()) {
                owner.webView.goBack()
            }
            else -> if (owner.webView.canGoForward()) {
                owner.webView.goForward()
            }
        }
    }
}
