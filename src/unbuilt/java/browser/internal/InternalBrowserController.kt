/*
 * Opens an internal browser for a URL on behalf of a named source, reports analytics at each step,
 * and relays the browser's hide and close events back to the caller's callback. When it opens a
 * browser it registers itself with the shared InternalBrowserObservable, and onBrowserEvent then
 * delivers the stored callback once and clears it. currentSource records which source owns the
 * showing browser and blocks opens from any other source until a close event clears it.
 * Dependencies are read through getDependencies, so a missing container makes analytics sends do
 * nothing.
 */
package browser.internal

import androidx.core.net.toUri
import analytics2.AnalyticsEventName
import action.ActionMessageHandler
import app.browser2.MediaCodecBridge
import app.browser3.CloseInternalBrowserResponse
import app.browser3.CloseSource
import app.callback2.AnalyticsEvent
import app.callbacks3.IntegrationContext
import app.carousel.ButtonGroup
import browser.bridge.InternalBrowserActionMessenger
import app.browser.InternalBrowserClient
import app.klarna.payload.UrlPayload
import app.provider3.RequestProvider
import app.result.ContextDelegate
import app.result.ResultFactory
import app.sdk.util.ActivityLogger
import app.ui.util.toLowerEnglish
import com.selviren.mobile.sdk.activity.ThrowableFormatter
import payload.AnalyticsEventFactory
import payload2.InternalBrowserPayload
import payload2.ResultPayload

internal class InternalBrowserController(providers: IntegrationContext) : InternalBrowserObserver, RequestProvider {

    private val dependencyContainer: IntegrationContext? by ContextDelegate(providers)

    /**
     * Set in openInternalBrowser and cleared only by the BROWSER_CLOSED branch of onBrowserEvent;
     * the hideOnUrl branch leaves it set.
     */
    private var currentSource: String? = null

    /**
     * Holds the caller's close callback from the most recent openInternalBrowser call that passed
     * the source check; onBrowserEvent invokes it at most once and then sets it to null.
     */
    private var onResultCallback: ((Result<CloseInternalBrowserResponse>, CloseSource) -> Unit)? = null

    private val observable = InternalBrowserObservable.getInstance()

    /**
     * Builds a new messenger on each call. The client gets this controller as its disposer and
     * shares the same builderDelegate as the messenger, and both are null when dependencies are
     * unavailable.
     */
    override fun getRequest(): ActionMessageHandler {
        return InternalBrowserActionMessenger(
            client = InternalBrowserClient(disposer = this, dispatcher = getDependencies()?.builderDelegate),
            dispatcher = getDependencies()?.builderDelegate
        )
    }

    /**
     * Only the two action strings below are handled, and any other published action is ignored.
     * Both branches report the close reason (detail, or "other" when it is null) as a successful
     * analytics result before calling the callback, and they differ in the CloseSource they pass.
     */
    override fun onBrowserEvent(action: String, detail: String?) {
        when (action) {
            "hideOnUrl" -> {
                ActivityLogger.logDebug(this
                ,"Internal browser hide on url: $detail")

                onResultCallback?.let { onCloseInternalBrowser ->

                    val reason = detail ?: "other"

                    val closeInternalBrowserResponse = CloseInternalBrowserResponse(reason = reason)
                    val event = ButtonGroup.toLogEvent(AnalyticsEventName.INTERNAL_BROWSER_CLOSE_WITH_REASON_RESULT)
                    val internalBrowserHiddenPayload = InternalBrowserPayload(reason = reason)
                    val resultPayload = ResultPayload(success = true)

                    event.addPayload(internalBrowserHiddenPayload)
                    event.addPayload(resultPayload)

                    sendEvent(event)

                    onCloseInternalBrowser(Result.success(closeInternalBrowserResponse), CloseSource.HIDE_ON_URL)

                } ?: ActivityLogger.logError("Can't send the internal browser hide on URL broadcast because onHideOnUrl callback is null.",this)

                // Cleared even when no callback was set, so a repeated event cannot invoke the
                // same callback twice.
                onResultCallback = null
            }

            "com.selviren.checkout.browser.BROWSER_CLOSED" -> {

                // Frees the source slot so that a later open from any source is accepted.
                currentSource = null

                ActivityLogger.logDebug(this,"Internal browser closed by source: $detail")

                onResultCallback?.let { onCloseInternalBrowser ->
                    val reason = detail ?: "other"

                    val closeInternalBrowserResponse = CloseInternalBrowserResponse(reason = reason)
                    val event = ButtonGroup.toLogEvent(AnalyticsEventName.INTERNAL_BROWSER_CLOSE_WITH_REASON_RESULT)
                    val internalBrowserHiddenPayload = InternalBrowserPayload(reason = reason)
                    val resultPayload = ResultPayload(success = true)

                    event.addPayload(internalBrowserHiddenPayload)
                    event.addPayload(resultPayload)

                    sendEvent(event)

                    onCloseInternalBrowser(Result.success(closeInternalBrowserResponse), CloseSource.SOURCE)

                } ?: ActivityLogger.logError("Can't send the internal browser close response because onCloseInternalBrowser callback is null.",this)
                onResultCallback = null
            }
        }
    }

    /**
     * Returns success only when the browser was actually shown. The early returns for a
     * conflicting source or an unsafe URL skip the final INTERNAL_BROWSER_OPEN_RESULT event, while
     * every other path sends it.
     */
    fun openInternalBrowser(
        url: String,
        title: String?,
        source: String,
        useCustomTab: Boolean,
        onCloseInternalBrowser: (Result<CloseInternalBrowserResponse>, CloseSource) -> Unit
    ): Result<Unit> {

        var returnResult: Result<Unit>

        // report that opening was requested
        val openInternalBrowserCalledEvent = ButtonGroup.toLogEvent(AnalyticsEventName.INTERNAL_BROWSER_OPEN_CALLED)
        val openInternalBrowserUrlPayload = UrlPayload(url = url)
        openInternalBrowserCalledEvent.addPayload(openInternalBrowserUrlPayload)

        sendEvent(openInternalBrowserCalledEvent)

        // A call rejected below leaves the pending callback in place.
        currentSource?.let { assignedCurrentSource ->

            val tryingToOpenTwiceMessage =
                "Tried to show the internal browser while another one is already showing. Previous source: $assignedCurrentSource. New source: $source"
            val tryingToOpenTwiceErrorEvent =
                AnalyticsEventFactory.createError("internalBrowserTryingToOpenTwice", tryingToOpenTwiceMessage)

            val urlPayload = UrlPayload(url = url)
            tryingToOpenTwiceErrorEvent.addPayload(urlPayload)

            sendEvent(tryingToOpenTwiceErrorEvent)

            // A request from the source that is already showing falls through and reopens. For
            // example, with currentSource "checkout", the source "checkout" continues, while
            // "login" returns a failure.
            if (currentSource != source) {
                return ResultFactory.failure("Tried to show the internal browser with the wrong source. Expected source: $currentSource. Received source: $source")
            }
        }

        // Save for later
        onResultCallback = onCloseInternalBrowser

        val unsafeSchemasList = listOf(
            "http",
            "javascript", "content",
            "file", "data",
        )
        val scheme = url.toUri().scheme

        if (unsafeSchemasList.contains(scheme?.toLowerEnglish())) {
            val failedUnsecureUrlMessage =
                "Failed to show the internal browser. URL " + url + " is unsafe."
            val failedToShowInternalBrowserErrorEvent =
                AnalyticsEventFactory.createError("internalBrowserRejectedUnsecureUrl", failedUnsecureUrlMessage)

            val urlPayload = UrlPayload(url = url)
            failedToShowInternalBrowserErrorEvent.addPayload(urlPayload)

            sendEvent(failedToShowInternalBrowserErrorEvent)

            return ResultFactory.failure(failedUnsecureUrlMessage)
        }

        // Set before the attempt and restored to the previous value when showing fails.
        val previousSource = currentSource
        currentSource = source

        returnResult = try {

            // addObserver ignores an observer that is already registered, so repeated opens
            // register this controller only once.
            observable.addObserver(this)

            // A null registry means there is no context to show the browser in, and this yields a
            // failure result rather than an exception.
            val isMainDispatcher = getDependencies()?.viewManager?.getRegistry()
            if (isMainDispatcher != null) {

                MediaCodecBridge.showInternalBrowser(
                    context = isMainDispatcher,
                    theme = getDependencies(),
                    url = url,
                    title = title,
                    useCustomTab = useCustomTab
                )


                Result.success(Unit)

            } else {
                val failedNoActivityMessage =
                    "Failed to show the internal browser. Error: Missing activity."
                ActivityLogger.logError(failedNoActivityMessage, this)

                val failedToShowInternalBrowserErrorEvent =
                    AnalyticsEventFactory.createError("internalBrowserFailedToOpen", failedNoActivityMessage)

                sendEvent(failedToShowInternalBrowserErrorEvent)

                ResultFactory.failure(failedNoActivityMessage)
            }
        } catch (error: Throwable) {
            // Any exception from registering or showing becomes a failure result, with the
            // formatted throwable in its message.
            val internalBrowserFailedToShowMessage =
                ThrowableFormatter.format(error, StringBuilder("Failed to show the internal browser.\nError: "))
            ActivityLogger.logError(internalBrowserFailedToShowMessage, this)

            val failedToShowInternalBrowserErrorEvent =
                AnalyticsEventFactory.createError("internalBrowserFailedToOpen", internalBrowserFailedToShowMessage)
            sendEvent(failedToShowInternalBrowserErrorEvent)

            ResultFactory.failure(internalBrowserFailedToShowMessage)
        }

        // For example, with no browser showing, currentSource goes from null to source and back to
        // null when showing fails, so the next open is not blocked.
        if (returnResult.isFailure) {
            currentSource = previousSource
        }

        // open result with success boolean
        val openInternalBrowserResultEvent = ButtonGroup.toLogEvent(AnalyticsEventName.INTERNAL_BROWSER_OPEN_RESULT)
        val urlPayload = UrlPayload(url = url)
        openInternalBrowserResultEvent.addPayload(urlPayload)

        val success = returnResult.isSuccess

        val resultPayload = ResultPayload(success = success)
        openInternalBrowserResultEvent.addPayload(resultPayload)


        sendEvent(openInternalBrowserResultEvent)

        return returnResult
    }

    /**
     * Events are dropped without notice when the dependency container or its builderDelegate is
     * null.
     */
    private fun sendEvent(event: AnalyticsEvent) {
        getDependencies()?.builderDelegate?.configure(event)
    }

    private fun getDependencies(): IntegrationContext? {
        return dependencyContainer
    }

}
