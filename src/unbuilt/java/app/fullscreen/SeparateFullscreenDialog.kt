/*
 * Hosts a web view inside a dialog object and controls how it slides in and out, is hidden and is
 * torn down. The web view is looked up through webViewId in WebViewIdRegistry, so animation and
 * destruction only reach a view once that id is set. animateToPosition moves the view along
 * translationY, and closing to "full" instead goes straight to hideSeparateFullscreen. That method
 * dismisses the ManagedDialog held in dialog and then destroys the web view. setupWebViews routes
 * the page's close-window signal to the same hide path.
 */
package app.fullscreen

import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.view.ViewGroup
import action.ActionMessageHandler
import app.actionhandler.FullscreenActionHandler
import fullscreen.FullscreenMessageHandler
import analytics2.AnalyticsEventName
import app.bridge3.AnimateStartStep
import app.bridge3.OnPressBlock
import app.bridge3.WebViewIdRegistry
import app.callbacks3.IntegrationHost
import app.carousel.ButtonGroup
import app.component.DialogComponent
import app.dialog.ManagedDialog
import app.events.SdkEvents
import app.logging.ActivityLogger
import app.nativebridge.NativeMessageHandler
import payload.AnalyticsEventFactory
import app.result.DependencyLookup
import app.result.ResultFactory
import app.webview3.CloseWindowWebChromeClient
import app.webview3.SeparateFullscreenWebViewClient

/**
 * The custom implementation of separate fullscreen which shows separate fullscreen inside a Dialog
 */
class SeparateFullscreenDialog(
    /**
     * Reference to the native functions controller
     */
    val nativeFunctions: NativeMessageHandler,
    dependencyContainer: IntegrationHost?
) : DialogInterface, DialogComponent {

    /**
     * Read through the DependencyLookup delegate, which is seeded with the constructor argument;
     * it may be null, so builderDelegate is reached with safe calls.
     */
    internal val dependencyContainer: IntegrationHost? by DependencyLookup(dependencyContainer)

    /**
     * Key into WebViewIdRegistry.webViews; null means no web view is attached, and a successful
     * destroyWebView resets it to null.
     */
    var webViewId: Int? = null

    /**
     *  Implementation of animate to desired position in the separate fullscreen Dialog
     */
    fun animateToPosition(position: String, animateClosed: Boolean, offset: Float? = null) {
        try {
            val wrapper = currentWebViewWrapper()
            val mWebView = wrapper?.webView
            // With no offset the target is 500 for "top" and -500 for any other position; an
            // offset of 200 gives -200 and 200 in the same way.
            val translationDefault = offset ?: -500f
            val translationTarget = if (position == "top") {
                -translationDefault
            } else {
                translationDefault
            }
            val defaultPosition = 0f
            // Opening runs from the target back to 0, and closing runs from 0 out to the target.
            val startPosition = if (animateClosed) defaultPosition else translationTarget
            val endPosition = if (animateClosed) translationTarget else defaultPosition
            // Closing to "full" skips the animation and hides the dialog at once.
            if (animateClosed && position == "full") {
                hideSeparateFullscreen()
            } else {
                val duration = 250L
                val animator = ObjectAnimator.ofFloat(mWebView, "translationY", startPosition, endPosition)
                animator.duration = duration
                animator.start()
                if (animateClosed) {
                    animator.addListener(animatorListener)
                }
            }
        } catch (throwable: Throwable) {
            // Any failure here is logged and sent as an analytics event instead of being thrown to
            // the caller.
            val errorMsg = "Failed to animate web view to position $position in separate fullscreen. " +
                "Error: ${throwable.message}"
            ActivityLogger.logError(this, msg = errorMsg)
            SdkEvents.logEvent(this, AnalyticsEventFactory.create("failedToAnimateSeparateFullscreen", errorMsg))
        }
    }

    /** Listener attached to closing animations */
    private val animatorListener = androidx.appcompat.widget.d_2(this, 3)

    /**
     * Implement abstract functions of Dialog
     */

    override fun dismiss() {
        // Only clears references, so a later hideSeparateFullscreen takes the missing-dialog
        // failure path.
        this.dialog = null
        pendingCallback = null
    }

    override fun cancel() {
        this.dialog = null
        pendingCallback = null
    }

    override fun createActionHandler(): ActionMessageHandler {
        // Each call builds a new handler pair that shares this dialog and the container's
        // builderDelegate, which is null when the container is.
        return FullscreenMessageHandler(
            FullscreenActionHandler(this, dependencyContainer?.builderDelegate),
            dependencyContainer?.builderDelegate
        )
    }

    var pendingCallback: SeparateFullscreenCallback? = null

    /**
     * Dialog instance may be instance of dialog or custom implementation of Dialog
     */
    var dialog: Any? = null

    /**
     * Function which cleanly destroys current WebView
     */
    private fun destroyWebView() {
        // With no registered wrapper nothing is torn down, and webViewId keeps its value.
        val wrapper = currentWebViewWrapper() ?: return
        try {
            // The wrapper is flagged destroyed first, then removed from the bridges and the id
            // registry, and only after that is the view detached and destroyed.
            wrapper.isDestroyed = true
            nativeFunctions.messageQueueController?.bridges?.remove(wrapper)
            webViewId?.let { id ->
                synchronized(WebViewIdRegistry.webViews) {
                    WebViewIdRegistry.webViews.remove(id)
                }
            }
            val webView = wrapper.webView
            val parent = webView?.parent
            if (parent is ViewGroup) {
                parent.removeView(webView)
            }
            webView?.removeAllViews()
            webView?.destroy()
            // Reached only when no earlier step threw, so after a failure the id is kept and the
            // error is only logged.
            webViewId = null
        } catch (throwable: Throwable) {
            val errorMessage = "Failed to destroy fullscreen web view. Error: ${throwable.message}"
            ActivityLogger.logError(this, msg = errorMessage)
        }
    }

    /**
     * try to hide separate fullscreen dialog
     */
    fun hideSeparateFullscreen(): Result<Unit> {
        // Returns success only when dismissing completes; a missing dialog or a thrown error
        // yields a failure that is logged, reported as an event and logged as a result.
        return dialog?.let {
            val macroAct = ButtonGroup.eventOf(AnalyticsEventName.SEPARATE_FULLSCREEN_HIDE_CALLED)
            SdkEvents.logEvent(this, macroAct)
            try {
                (it as ManagedDialog).dismiss()
                // The web view is destroyed only after the dismiss succeeded.
                destroyWebView()
                SdkEvents.logResult(this, Result.success(Unit))
                Result.success(Unit)
            } catch (throwable: Throwable) {
                val errorMessage = throwable.message ?: "Failed to dismiss the separate fullscreen dialog"
                SdkEvents.logEvent(this, AnalyticsEventFactory.create("failedToHideSeparateFullscreen", errorMessage))
                ActivityLogger.logError(this, msg = errorMessage)
                val failure = ResultFactory.failure<Unit>(errorMessage)
                SdkEvents.logResult(this, failure)
                failure
            }
        } ?: run {
            val errorMessage = "Failed to hide separate fullscreen. Error: Missing dialog."
            SdkEvents.logEvent(this, AnalyticsEventFactory.create("failedToHideSeparateFullscreen", errorMessage))
            ActivityLogger.logError(this, msg = errorMessage)
            val failure = ResultFactory.failure<Unit>(errorMessage)
            SdkEvents.logResult(this, failure)
            failure
        }
    }

    /**
     * Closes the separate fullscreen when the web content closes its window
     */
    internal fun closeWindow() {
        // The result is dropped, because hideSeparateFullscreen already logs any failure.
        hideSeparateFullscreen()
    }

    private fun currentWebViewWrapper(): OnPressBlock? {
        // The registry entry is read with get(), which may return null, so a registered id can
        // still give no wrapper.
        val id = webViewId ?: return null
        return WebViewIdRegistry.webViews[id]?.get()
    }

    /**
     * Set web view client and chromeClient
     */
    fun setupWebViews(webViewWrapper: OnPressBlock, webView: AnimateStartStep) {
        // Both clients receive the nullable dependencyContainer, and the chrome client is handed
        // closeWindow as its callback, which leads to hideSeparateFullscreen.
        webView.webViewClient = SeparateFullscreenWebViewClient(
            dependencyContainer, webViewWrapper
        )
        webView.webChromeClient = CloseWindowWebChromeClient(dependencyContainer, ::closeWindow)
    }
}
