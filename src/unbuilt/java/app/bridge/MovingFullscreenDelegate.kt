/*
 * Drives a four-step moving fullscreen sequence from web view messages, and separately resizes the
 * web view when a new height is reported. For a step, handleMessage first checks that the sender
 * owns the current sequence and that the action fits the current state. It then advances the state
 * through updateFullscreenState, does the view work for that step, and answers through
 * sendFullscreenResponse. The state lives in the host data provider's visibility, lastMessage,
 * dismissCode and dialog fields. The steps must therefore arrive in the order replace, move,
 * replace overlay, restore.
 */
package app.bridge

import analytics2.AnalyticsEventName
import android.content.res.Resources
import android.view.ViewGroup
import app.messaging.WebViewMessage
import app.nativebridge.MessageHandler
import app.nativebridge.NativeMessageHandler
import events.buildAnalyticsEvent
import fullscreen2.MovingFullscreenState
import logging.logE
import payload2.MovingFullscreenPayload
import kotlin.math.roundToInt

/**
 * Handles moving fullscreen messages and manages the moving fullscreen state and actions.
 */
internal abstract class MovingFullscreenDelegate : MessageHandler {

    /**
     * Checks and handles moving fullscreen messages.
     * @param message WebViewMessage received from WebView.
     * @param nativeFunctionsController NativeMessageHandler that received the message.
     */
    override fun handleMessage(message: WebViewMessage, nativeFunctionsController: NativeMessageHandler) {
        // The host data provider holds all the state read and written below: visibility,
        // lastMessage, dismissCode, dialog and the view references.
        val fullscreenController = nativeFunctionsController.hostDataProvider
        if (message.action == "heightChanged") {
            // The height is read as text; if it is missing or does not parse as a float, control
            // falls to the log at the end. No response is sent for this action on any path.
            val height = message.params["height"] as String?
            height
                ?.toFloatOrNull()
                ?.let { heightValue ->
                    try {
                        // The value is scaled by the system display density and 10 pixels are
                        // added. For example, with density 2.0 and height "300.4", 600.8 rounds to
                        // 601, giving 611.
                        fullscreenController.dismissCode =
                            (Resources.getSystem().displayMetrics.density * heightValue).roundToInt() + 10
                        fullscreenController.builderConfigurator?.host?.paymentView?.let { paymentView ->
                            if ((fullscreenController.dismissCode ?: 0) > paymentView.height) {
                                fullscreenController.dismissCode = ViewGroup.LayoutParams.WRAP_CONTENT
                            }
                        }
                        // While the web view has not been moved yet, its height is updated directly
                        if (fullscreenController.visibility == MovingFullscreenState.Gone) {
                            // Only before the sequence starts is the height applied at once.
                            // Reassigning layoutParams makes the view lay out again with the new
                            // height.
                            fullscreenController
                                .webViewHolder
                                ?.getValue()
                                ?.let { webView ->
                                    webView.layoutParams =
                                        fullscreenController.webViewHolder?.getValue()?.layoutParams?.also { webViewLp ->
                                            webViewLp.height =
                                                fullscreenController.dismissCode ?: ViewGroup.LayoutParams.WRAP_CONTENT
                                        }
                                }
                        }
                    } catch (e: Throwable) {
                        // Any failure while resizing becomes a tracking event without a source
                        // message and does not affect later messages.
                        val errorMessage = "Failed to change height to $heightValue in moving fullscreen. Error: ${e.message}"
                        fullscreenController.reportTrackingEvent(
                            "failedToChangeHeight",
                            "MovingFullscreenController: $errorMessage",
                            errorMessage,
                            null
                        )
                    }
                } ?: run {
                // Reached when the height key is absent or its text is not a number.
                logE("MovingFullscreenDelegate: Failed to change height. Error: Missing height value")
            }
        } else {

            // The queue controller is only checked for presence here; without it every step
            // request is refused.
            nativeFunctionsController.messageQueueControllerRef.get() ?: run {
                logE("MovingFullscreenDelegate: Missing message queue controller for fullscreen.")
                sendFullscreenResponse(success = false, message, nativeFunctionsController)
                return
            }
            val sender = message.sender
            val action = message.action
            val creator = fullscreenController.lastMessage
            // lastMessage holds the sender that began the current sequence. While it is null any
            // sender may act; once set, only that sender may continue until the restore step
            // clears it.
            val isSourceValid = creator == null || sender == creator

            // A mismatched sender is logged twice and refused without touching the state.
            if (!isSourceValid) {
                fullscreenController.logE(
                    "MovingFullscreenController: isSourceCorrect = false. Sender: $sender, Creator: ${fullscreenController.lastMessage}"
                )
                logE("MovingFullscreenDelegate: Moving fullscreen message was sent from a different component than the creator.")
                sendFullscreenResponse(success = false, message, nativeFunctionsController)
                return
            }

            val currentVisibility = fullscreenController.visibility

            // Maps each action to the only state in which it is accepted: replace needs Gone, move
            // needs ReplacedWebView, replace overlay needs PresentingFullscreen, and restore needs
            // ReplacedOverlay.
            val validVisibility = when (action) {
                "fullscreenMoveWebView" -> MovingFullscreenState.ReplacedWebView
                "fullscreenReplaceWebView" -> MovingFullscreenState.Gone
                "fullscreenRestoreWebView" -> MovingFullscreenState.ReplacedOverlay
                "fullscreenReplaceOverlay" -> MovingFullscreenState.PresentingFullscreen
                else -> null
            }

            // An action with no mapping is reported as a tracking event and treated as invalid. A
            // known action in the wrong state is only logged below.
            val isVisibilityValid = validVisibility?.let { it == currentVisibility } ?: run {
                val errorMessage = "Received an incorrect moving fullscreen action ($action)"
                fullscreenController.reportTrackingEvent(
                    "incorrectMovingFullscreenTransition",
                    "MovingFullscreenController: Invalid action $action during current state $currentVisibility",
                    errorMessage,
                    message
                )
                false
            }

            // A refused step leaves the state unchanged, so the expected next action stays the
            // same.
            if (!isVisibilityValid) {
                logE(
                    "MovingFullscreenDelegate: Invalid moving fullscreen message with action $action was sent when fullscreen is in state " +
                            "${fullscreenController.visibility}."
                )
                sendFullscreenResponse(success = false, message, nativeFunctionsController)
                return
            }

            // currentVisibility was captured before any branch advances the state, so each branch
            // runs the work of the step that was just validated.
            when (currentVisibility) {
                MovingFullscreenState.Gone -> {
                    // Replace the webView
                    fullscreenController.lastMessage = message.sender
                    var success = false
                    // The state becomes ReplacedWebView before the swap is tried, so even a failed
                    // swap leaves the move as the next accepted action.
                    updateFullscreenState(message, nativeFunctionsController)
                    try {
                        val paymentView = fullscreenController.builderConfigurator?.host?.paymentView
                        if (paymentView != null) {
                            val webView = fullscreenController.webViewHolder?.getValue()
                            if (webView != null) {
                                // success is set only when both views exist and replaceView
                                // returns without throwing.
                                fullscreenController.replaceView(paymentView, webView)
                                success = true
                            } else {
                                paymentView.logE(
                                    "MovingFullscreenController: Failed to replace webView in moving fullscreen. Error: Missing webView"
                                )
                            }
                        } else {
                            fullscreenController.logE(
                                "MovingFullscreenController: Failed to replace webView in moving fullscreen. Error: Missing webView"
                            )
                        }
                    } catch (e: Throwable) {
                        // The cause is appended so that wrapped errors stay visible in the report.
                        val internalMessage = "${e.message} caused by: ${e.cause}"
                        fullscreenController.reportTrackingEvent(
                            "failedToAddScreenshotToPaymentView",
                            "MovingFullscreenController: Failed to replace webView in moving fullscreen. Error: " +
                                    internalMessage,
                            internalMessage,
                            null
                        )
                    }
                    sendFullscreenResponse(success, message, nativeFunctionsController)
                }

                MovingFullscreenState.ReplacedWebView -> {
                    // The state becomes PresentingFullscreen before the move is tried, whatever
                    // its outcome.
                    updateFullscreenState(message, nativeFunctionsController)
                    var success = false
                    try {
                        // If moveWebViewToFullscreen returns false, success stays false and no
                        // dialog failure is reported.
                        if (fullscreenController.moveWebViewToFullscreen()) {
                            val activity = fullscreenController.builderConfigurator?.host?.activity
                            if (activity == null) {
                                fullscreenController.logE(
                                    "MovingFullscreenController: Failed to move the webView in moving fullscreen. Error: Missing activity"
                                )
                            } else {
                                val fullscreenDialog = fullscreenController.dialog
                                if (fullscreenDialog != null) {
                                    // If the dialog is already attached to this activity under
                                    // this tag, the result is whether it is showing. Otherwise it
                                    // is whatever showIn returns.
                                    success = if (fullscreenDialog.isAttachedTo(activity, "MovingFullscreenDialogKlarnaInAppSDK")) {
                                        fullscreenDialog.isDialogShowing()
                                    } else {
                                        fullscreenDialog.showIn(activity, "MovingFullscreenDialogKlarnaInAppSDK")
                                    }
                                }
                            }
                            // This covers a missing activity, a missing dialog, and a dialog that
                            // was attached or shown but does not report itself as showing.
                            if (!success) {
                                fullscreenController.reportTrackingEvent(
                                    "failedToShowFullscreenDialog",
                                    "MovingFullscreenController: Failed to move the webView in moving fullscreen. Error: The dialog may have been successfully created but is not showing in moving fullscreen",
                                    "The dialog may have been successfully created but is not showing in moving fullscreen",
                                    null
                                )
                            }
                        }
                    } catch (e: Throwable) {
                        // Any throw from the move or the dialog calls ends here with a refusal.
                        val internalMessage = "Failed to perform moveWebView in moving fullscreen. Error: ${e.message}"
                        fullscreenController.reportTrackingEvent(
                            "failedToMoveWebView",
                            "MovingFullscreenController: $internalMessage",
                            internalMessage,
                            null
                        )
                        success = false
                    }
                    // The dialog-shown analytics event is sent only on success, tagged with the
                    // request message.
                    if (success) {
                        (this as DefaultMovingFullscreenDelegate).analyticsLogger?.let { analyticsLogger ->
                            val analyticsEvent = buildAnalyticsEvent(AnalyticsEventName.MOVING_FULLSCREEN_DIALOG_SHOWN)
                            analyticsEvent.withSourceMessage(message)
                            analyticsLogger.logEvent(analyticsEvent)
                        }
                    }
                    sendFullscreenResponse(success, message, nativeFunctionsController)
                }

                MovingFullscreenState.PresentingFullscreen -> {
                    // The state becomes ReplacedOverlay before the web view is moved back.
                    updateFullscreenState(message, nativeFunctionsController)
                    var success = false
                    try {
                        val paymentView = fullscreenController.builderConfigurator?.host?.paymentView
                        if (paymentView != null) {
                            val webView = fullscreenController.webViewHolder?.getValue()
                            if (webView != null) {
                                // The placeholder image takes the web view's place in the dialog
                                fullscreenController.screenshotView?.let { screenshotView ->
                                    (screenshotView.parent as? ViewGroup)?.removeView(screenshotView)
                                    // The placeholder is detached from its parent first, because a
                                    // view with a parent cannot be added elsewhere. Its bitmap is
                                    // cleared before it becomes the dialog's content.
                                    screenshotView.setImageBitmap(null)
                                    fullscreenController.dialog?.dialog?.setContentView(screenshotView)
                                }
                                (webView.parent as? ViewGroup)?.removeView(webView)
                                // Emptying the payment view drops whatever stood in for the web
                                // view there before the web view is added back.
                                paymentView.removeAllViews()
                                paymentView.addView(webView)
                                // Unlike the height handler, this falls back to MATCH_PARENT when
                                // no dismissCode was recorded.
                                webView.layoutParams = webView.layoutParams?.also { webViewLp ->
                                    webViewLp.height =
                                        fullscreenController.dismissCode ?: ViewGroup.LayoutParams.MATCH_PARENT
                                }
                            } else {
                                // A missing web view is reported, but control still reaches the
                                // success assignment below.
                                fullscreenController.reportTrackingEvent(
                                    "failedToReplaceOverlay",
                                    "MovingFullscreenController: Failed to replace overlay in moving fullscreen. Error: WebView reference is null in moving fullscreen",
                                    "WebView reference is null in moving fullscreen",
                                    null
                                )
                            }
                        } else {
                            fullscreenController.reportTrackingEvent(
                                "failedToReplaceOverlay",
                                "MovingFullscreenController: Failed to replace overlay in moving fullscreen. Error: PaymentView reference is null in moving fullscreen",
                                "PaymentView reference is null in moving fullscreen",
                                null
                            )
                        }
                        // success is assigned after both null checks. So missing views are
                        // reported as tracking events yet answered with true; only a thrown error
                        // answers false.
                        success = true
                    } catch (e: Throwable) {
                        val internalMessage = "Failed to replace overlay in moving fullscreen. Error: ${e.message}"
                        fullscreenController.reportTrackingEvent(
                            "failedToReplaceOverlay",
                            "MovingFullscreenController: $internalMessage",
                            internalMessage,
                            null
                        )
                    }
                    sendFullscreenResponse(success, message, nativeFunctionsController)
                }

                MovingFullscreenState.ReplacedOverlay -> {
                    var success = false
                    // Clearing lastMessage ends the sequence, so any sender may start the next
                    // one.
                    fullscreenController.lastMessage = null
                    // The state returns to Gone, closing the four-step cycle.
                    updateFullscreenState(message, nativeFunctionsController)
                    val fullscreenDialog = fullscreenController.dialog
                    if (fullscreenDialog != null) {
                        try {
                            fullscreenDialog.dismiss()
                            success = true
                        } catch (e: Throwable) {
                            // Falls back to a fixed text when the exception has no message.
                            val errorMessage = e.message ?: "Failed to dismiss the moving fullscreen dialog"
                            fullscreenController.reportTrackingEvent(
                                "failedToRestoreWebView",
                                errorMessage,
                                errorMessage,
                                null
                            )
                        } finally {
                            // The dialog reference is dropped whether dismiss succeeds or throws.
                            // A later move step then finds no dialog unless one is set again.
                            fullscreenController.dialog = null
                        }
                    } else {
                        // With no dialog, the state has still returned to Gone, and the reply is
                        // false.
                        fullscreenController.reportTrackingEvent(
                            "failedToRestoreWebView",
                            "MovingFullscreenController: Failed to restore webView in moving fullscreen. Error: Fullscreen dialog is null",
                            "Fullscreen dialog is null",
                            null
                        )
                    }
                    sendFullscreenResponse(success, message, nativeFunctionsController)
                }

                else -> {}
            }
        }
    }

    /**
     * Checks if the message can be handled by the MovingFullscreenDelegate.
     * @param message WebViewMessage received from WebView.
     * @return Boolean True if the message can be handled, false otherwise.
     */
    override fun canHandle(message: WebViewMessage): Boolean {
        // heightChanged is accepted here as well, though it follows its own path and gets no
        // reply.
        return when (message.action) {
            "fullscreenReplaceOverlay", "fullscreenRestoreWebView", "fullscreenReplaceWebView",
            "heightChanged", "fullscreenMoveWebView",
                -> true

            else -> false
        }
    }

    companion object {
        /**
         * Advances the moving fullscreen state and reports the transition.
         * @param message WebViewMessage received from WebView.
         * @param nativeFunctionsController NativeMessageHandler that received the message.
         */
        fun updateFullscreenState(
            message: WebViewMessage?,
            nativeFunctionsController: NativeMessageHandler
        ) {
            val fullscreenController = nativeFunctionsController.hostDataProvider
            val currentState = fullscreenController.visibility
            // Each call moves exactly one step around the cycle, so four calls return to the
            // starting state. The when covers all four states, so there is no fallback.
            val newState: MovingFullscreenState = when (currentState) {
                MovingFullscreenState.Gone -> MovingFullscreenState.ReplacedWebView
                MovingFullscreenState.ReplacedWebView -> MovingFullscreenState.PresentingFullscreen
                MovingFullscreenState.PresentingFullscreen -> MovingFullscreenState.ReplacedOverlay
                MovingFullscreenState.ReplacedOverlay -> MovingFullscreenState.Gone
            }
            fullscreenController
                .builderConfigurator
                ?.analyticsManager
                ?.let { analyticsManager ->
                    val analyticsEvent = buildAnalyticsEvent(AnalyticsEventName.MOVING_FULLSCREEN)
                    // The payload carries both the state being left and the state being entered.
                    analyticsEvent.withParams(MovingFullscreenPayload(currentState, newState))
                    analyticsEvent.withSourceMessage(message)
                    analyticsManager.sendAnalyticsEvent(analyticsEvent)
                }
            // The state is written after the event is built, so it reports the transition from the
            // old value. Without an analytics manager only the state changes.
            fullscreenController.visibility = newState
        }

        fun sendFullscreenResponse(success: Boolean, receivedMessage: WebViewMessage, nativeFunctionsController: NativeMessageHandler) {
            // Only the four step actions have a response action; heightChanged and unknown actions
            // map to null, and nothing is enqueued.
            val responseAction = when (receivedMessage.action) {
                "fullscreenMoveWebView" -> "fullscreenMoveWebViewResponse"
                "fullscreenReplaceWebView" -> "fullscreenReplaceWebViewResponse"
                "fullscreenRestoreWebView" -> "fullscreenRestoreWebViewResponse"
                "fullscreenReplaceOverlay" -> "fullscreenReplaceOverlayResponse"
                else -> null
            }
            // The reply goes back to the original sender with the same message id, so it can be
            // matched to the request. success is sent as the text "true" or "false".
            responseAction?.let { action ->
                nativeFunctionsController.enqueueMessage(
                    WebViewMessage(
                        action,
                        "Native",
                        receivedMessage.sender,
                        receivedMessage.messageId,
                        mapOf("success" to success.toString()),
                        null
                    )
                )
            }
        }
    }
}
