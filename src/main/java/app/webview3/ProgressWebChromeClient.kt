package app.webview3

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import app.delegates.WeakReferenceDelegate

/**
 * WebChromeClient which connects the content progress to an inner ProgressBar.
 */
internal class ProgressWebChromeClient(progressBar: ProgressBar?) : WebChromeClient() {

    /**
     * Held weakly so a finished load does not keep a removed ProgressBar alive.
     */
    private var progressBar by WeakReferenceDelegate(progressBar)

    /**
     * WebView reports progress on a 0 to 100 scale, which the bar takes as is.
     */
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        progressBar?.progress = newProgress
    }
}
