/*
 * Hosts an in-app web browser as a dialog, handing page and navigation logic to BrowserViewSupport
 * and publishing page events as named messages on one shared InternalBrowserObservable. Callers
 * run init(args) to store the arguments and then set up and bind the view model. createView
 * inflates a full-size layout, and onViewReady passes it on for view setup. Closing goes through
 * closeBrowser or finish. onDestroy detaches the view model and clears the shared observers.
 */
package app.browser

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import app.browser.base.BaseBrowserDialog
import app.browser.core.BrowserViewModel
import app.browser.core.InternalBrowserObservable
import app.callbacks3.BuilderDelegate
import com.bumptech.glide.BrowserViewSupport
import java.lang.ref.WeakReference
import pl.jaltavik.eobuwieapp.R

class InternalBrowserDialog : BaseBrowserDialog(), BrowserView {

    /**
     * Assigned in init from the process-wide slot, so every instance using that slot publishes to
     * the same object.
     */
    override val observable: InternalBrowserObservable
    override lateinit var webView: WebView
    override lateinit var progressBar: ProgressBar
    /**
     * Held weakly, so a registered delegate can still be collected; each registerDelegate call
     * replaces it.
     */
    override var listener: WeakReference<BuilderDelegate>? = null
        private set
    override lateinit var bottomBar: View
    override lateinit var forwardButton: View
    override lateinit var backwardButton: View
    override lateinit var secureView: View
    override lateinit var titleView: TextView
    override lateinit var viewModel: BrowserViewModel
    override var loading = false

    init {
        // The observable is a shared instance, created on first use
        if (InternalBrowserObservable.instance == null) {
            InternalBrowserObservable.instance = InternalBrowserObservable()
        }
        observable = InternalBrowserObservable.instance as InternalBrowserObservable
    }

    override fun init(args: Bundle) {
        arguments = args
        BrowserViewSupport.setupViewModel(this)
        BrowserViewSupport.bindViewModel(this)
    }

    override fun onPageOpened(url: String?) {
        observable.publish("com.selviren.checkout.browser.PAGE_OPENED", url)
    }

    /**
     * title is not forwarded; only the URL reaches the support handler.
     */
    override fun onPageFinished(url: String?, title: String?) {
        BrowserViewSupport.handlePageFinished(this, url)
    }

    override fun handleUrl(url: String?, flag: Boolean) {
        BrowserViewSupport.handleUrl(this, flag, url)
    }

    override fun registerDelegate(delegate: BuilderDelegate?) {
        listener = WeakReference<BuilderDelegate>(delegate)
    }

    override fun finish(reason: String?) {
        BrowserViewSupport.finish(this, reason)
    }

    /**
     * When not cancelable this does nothing; otherwise it dismisses, then reports completion with
     * "dismissed".
     */
    override fun closeBrowser() {
        if (isCancelable) {
            dismiss()
        }
        if (isCancelable) {
            observable.publish("completed", "dismissed")
        }
    }

    /**
     * The event goes out before finish runs, so observers hear of the external app first.
     */
    override fun onExternalActivityOpened() {
        observable.publish("com.selviren.checkout.browser.EXTERNAL_ACTIVITY_OPENED", null)
        finish("externalApp")
    }

    override fun createView(args: Bundle?, context: Context, savedInstanceState: Bundle?): View {
        // Inflated with no parent, so the root gets explicit match-parent layout params here.
        val root = View.inflate(context, R.layout.activity_internal_browser_klarna_inapp_sdk, null)
        root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return root
    }

    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
        BrowserViewSupport.setupViews(this, view, savedInstanceState)
    }

    override fun updateNavigation(canGoBack: Boolean, canGoForward: Boolean) {
        BrowserViewSupport.updateNavigation(this, canGoBack, canGoForward)
    }

    override fun showProgress(show: Boolean) {
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onPageFailed(url: String) {
        observable.publish("com.selviren.checkout.browser.PAGE_FAILED", url)
    }

    override fun onLinkBlocked(url: String) {
        observable.publish("com.selviren.checkout.browser.BLOCKED_LINK", url)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        runCatching { webView.saveState(outState) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // runCatching swallows the error from reading an unassigned lateinit viewModel, so the
        // clear below still runs.
        runCatching { viewModel.browserView = null }
        // Clears observers on the shared instance, which affects every other holder of it too.
        observable.observers.clear()
    }
}
