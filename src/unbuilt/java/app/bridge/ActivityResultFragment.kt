/*
 * A headless platform Fragment that, once attached, starts launchIntent for a result and turns
 * that result into a call on the listener state's callback, either a redirect or an
 * AuthenticationResult. The caller must set launchIntent before the fragment is attached. If the
 * intent is null or starting it throws, the error is logged, passed to the listener, and the
 * fragment removes itself. Handling a result with the matching request code always ends in
 * removeSelf, and onDestroy drops the listener.
 */
package app.bridge

import android.app.Activity
import android.app.Fragment
import android.content.Intent
import app.auth.AuthenticationStatus
import app.auth.result.AuthenticationRedirect
import app.auth.result.AuthenticationResult
import app.result.ObservableDelegate
import app.result.SecureRandomHolder
import app.sdk.util.ActivityLogger
import analytics2.AnalyticsEventName
import browser.internal.InternalBrowserListener

internal class ActivityResultFragment : Fragment() {

    var launchIntent: Intent? = null
    /**
     * nextInt(0xFFFF) yields 0 to 65534, and onActivityResult acts only on results that carry this
     * code.
     */
    private val requestCode = Math.abs(SecureRandomHolder.random.nextInt(0xFFFF))
    /**
     * Each use casts this to InternalBrowserListener. Inside onAttach a failed cast is caught like
     * any other error.
     */
    private var resultListener: AdditionalPriceDataViewEntity? by ObservableDelegate<AdditionalPriceDataViewEntity?>()

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        try {
            // also runs only for a non-null intent and returns it, so the == null branch is taken
            // only when no intent was set.
            if (launchIntent?.also {
                    startActivityForResult(it, requestCode)
                    resultListener?.let { listener ->
                        (listener as InternalBrowserListener).onFragmentDisplayed()
                    }
                } == null) {
                val errorMessage = "ActivityResultFragment intent can not be null"
                ActivityLogger.logError(errorMessage)
                resultListener?.let { listener ->
                    (listener as InternalBrowserListener).reportError(errorMessage)
                }
                // No result can arrive without a started activity, so the fragment would otherwise
                // stay attached.
                removeSelf()
            }
        } catch (error: Throwable) {
            val errorMessage = "ActivityResultFragment failed to start activity for result: ${error.message}"
            ActivityLogger.logError(errorMessage)
            resultListener?.let { listener ->
                (listener as InternalBrowserListener).reportError(errorMessage)
            }
            removeSelf()
        }
    }

    /**
     * Must call [removeSelf] to remove this fragment from the activity navigation stack.
     */
    override fun onActivityResult(resultRequestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes are ignored and do not remove the fragment.
        if (resultRequestCode == requestCode) {
            resultListener?.let { listener ->
                (listener as InternalBrowserListener).sendDismissIfNeeded()
                // If the listener or its state is null, no callback runs, but removeSelf below
                // still runs.
                listener.state?.let { state ->
                    val callback = state.callback
                    val key = state.key
                    val controller = state.controller
                    when (resultCode) {
                        Activity.RESULT_OK -> {
                            val url = data?.data
                            // For example, RESULT_OK with a data URI yields
                            // AuthenticationRedirect(uri) plus a redirected analytics event.
                            if (url != null) {
                                callback(AuthenticationRedirect(url))
                                controller.sendFallbackAnalyticsEvent(AnalyticsEventName.AUTHENTICATION_BROWSER_REDIRECTED, key)
                            } else {
                                val errorCode: String
                                val errorMessage: String
                                // A null Intent and an Intent without a URI get different error
                                // codes, but both report a failure to the controller and then call
                                // back with FAILED.
                                if (data == null) {
                                    errorCode = "authenticationBrowserMissingIntentError"
                                    errorMessage = "Response Intent is null."
                                } else {
                                    errorCode = "authenticationBrowserMissingUrlError"
                                    errorMessage = "Redirect URL is missing."
                                }
                                controller.startSessionAuthentication(errorCode, errorMessage, key)
                                callback(AuthenticationResult(AuthenticationStatus.FAILED, errorMessage))
                            }
                        }

                        Activity.RESULT_CANCELED -> {
                            callback(AuthenticationResult(AuthenticationStatus.USER_CANCELED, null))
                            controller.sendFallbackAnalyticsEvent(AnalyticsEventName.AUTHENTICATION_BROWSER_USER_CANCELLED, key)
                        }

                        else -> {
                            // For example, resultCode 1 produces "Authentication failed with an
                            // unexpected activity result: 1".
                            val errorMessage = "Authentication failed with an unexpected activity result: $resultCode"
                            controller.startSessionAuthentication("authenticationBrowserActivityResultError", errorMessage, key)
                            callback(AuthenticationResult(AuthenticationStatus.FAILED, errorMessage))
                        }
                    }
                }
            }
            removeSelf()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The destroyed fragment then keeps no reference to the listener.
        resultListener = null
    }

    @Suppress("DEPRECATION")
    private fun removeSelf() {
        try {
            // A commit can throw, for instance after the activity's state is saved. The error is
            // logged and not rethrown, so callers continue.
            fragmentManager.beginTransaction()
                .remove(this)
                .commit()
        } catch (error: Throwable) {
            ActivityLogger.logError(
                "ActivityResultFragment failed to remove itself: ${error.message}",
            )
        }
    }

    companion object
}
