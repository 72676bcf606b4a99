/*
 * Builds a fullscreen dialog around the integration WebView and shows a bitmap snapshot of that
 * WebView in a separate image view. attachFullscreenView adds the snapshot view to a parent and
 * fills it from a background capture. moveWebViewToFullscreen resolves the WebView and current
 * activity through the two delegated properties and passes this controller to the dialog as its
 * DialogInterface. Cancel and dismiss only drop the snapshot view reference. Failures are logged
 * and, when a builder configurator exists, also sent as analytics events.
 */
package fullscreen2

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import app.callbacks3.IntegrationController
import app.messaging.WebViewMessage
import app.nativebridge.WebViewHolder
import com.selviren.mobile.sdk.activity.a_2
import delegates.ImageRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.ActivityLogger
import payload.AnalyticsEventFactoryHolder
import pl.jaltavik.eobuwieapp.R
import support.createFullscreenDialog
import kotlin.coroutines.CoroutineContext

internal class FullscreenController(integrationController: IntegrationController?) : DialogInterface, CoroutineScope {
    override fun cancel() {
        fullscreenView = null
    }

    override fun dismiss() {
        fullscreenView = null
    }

    private var dismissCode: Int? = null

    private var lastMessage: String? = null

    private var dialog: Any? = null

    private var fullscreenView: SnapshotImageView? = null

    private var visibility: MovingFullscreenState = MovingFullscreenState.Gone

    private val job = Job()

    /**
     * Coroutines launched through this scope run on the main thread under the one job created with
     * the controller.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * fullMessage is always logged; an analytics event carrying the current WebView, plus
     * webMessage when given, is sent only if the container and its builderConfigurator are both
     * non-null.
     */
    private fun trackEvent(eventName: String, fullMessage: String, label: String, webMessage: WebViewMessage?) {
        ActivityLogger.log(fullMessage, null, 6, this)
        dependencyContainer?.builderConfigurator?.let {
            val event = AnalyticsEventFactoryHolder.create(eventName, label).apply {
                withWebView(integrationComponents?.findWebView())
                webMessage?.let { message -> withWebViewMessage(message) }
            }

            it.logEvent(event)
        }
    }

    private var dependencyContainer: IntegrationController? by ImageRequest(integrationController)
    private var integrationComponents: WebViewHolder? by ImageRequest()

    fun attachFullscreenView(parent: ViewGroup, webView: WebView) {
        with(SnapshotImageView(parent.context, null)) {
            scaleType = ImageView.ScaleType.FIT_START
            setBackgroundColor(Color.WHITE)

            // The capture runs on an IO coroutine in GlobalScope, and that coroutine's own scope
            // is handed to ScreenshotCapture, so its later main-thread drawing is a child of this
            // launch rather than of job.
            GlobalScope.launch(Dispatchers.IO) {
                ScreenshotCapture(this, webView, this@with).capture()
            }
            fullscreenView = this
            parent.addView(this)

            // Only the height changes, and only if the WebView already has layout params.
            webView.layoutParams?.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
        }
    }

    fun moveWebViewToFullscreen(): Boolean {
        dialog = try {
            val webView: WebView? = integrationComponents?.findWebView()
            val activity: Activity? = dependencyContainer?.activityProvider?.currentActivity()
            // WebView is checked first, so when both are missing only the WebView error is
            // reported.
            if (webView == null || activity == null) {
                if (webView == null) {
                    trackEvent(
                        eventName = "failedToCreateFullscreenDialog",
                        fullMessage = "MovingFullscreenController: Failed to create fullscreen dialog in moving fullscreen. Error: WebView reference is null in moving fullscreen",
                        label = "WebView reference is null in moving fullscreen",
                        webMessage = null
                    )
                } else {
                    trackEvent(
                        eventName = "failedToCreateFullscreenDialog",
                        fullMessage = "MovingFullscreenController: Failed to create fullscreen dialog in moving fullscreen. Error: Couldn't find activity instance in moving fullscreen",
                        label = "Couldn't find activity instance in moving fullscreen",
                        webMessage = null
                    )
                }
                null
            } else {
                // setCancelable(false) keeps the back key from cancelling the dialog.
                createFullscreenDialog(activity, R.style.FadingDialogTheme_KlarnaInAppSDK, this, webView).apply { setCancelable(false) }
            }
        } catch (throwable: Throwable) {
            // Any throwable from the lookups or from dialog creation lands here; errorMessage
            // becomes the event label and, prefixed, the logged message.
            val errorMessage = a_2.a(throwable, StringBuilder("Failed to create fullscreen dialog in moving fullscreen. Error: "))
            trackEvent(eventName = "failedToCreateFullscreenDialog", fullMessage = "MovingFullscreenController: $errorMessage", label = errorMessage, webMessage = null)
            null
        }
        // Every failure above leaves dialog null, so each failure is logged twice: the specific
        // cause first, then this generic message.
        if (dialog != null) return true
        else {
            ActivityLogger.log("MovingFullscreenController: Failed to move the webView in moving fullscreen. Error: Missing fullscreen dialog", null, 6, this)
            return false
        }
    }
}
