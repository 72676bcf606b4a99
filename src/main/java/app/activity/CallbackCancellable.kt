/*
 * Unregisters one back-press callback from a dispatcher. It drops the callback from the
 * dispatcher's list, cancels the gesture if the callback is mid-gesture, detaches itself from the
 * callback, and fires the callback's enabled-change hook one last time before clearing it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.activity

import androidx.activity.Cancellable
import androidx.activity.OnBackPressedCallback

internal class CallbackCancellable(
    private val dispatcher: OnBackPressedDispatcher,
    private val onBackPressedCallback: OnBackPressedCallback
) : Cancellable {
    override fun cancel() {
        val dispatcher: OnBackPressedDispatcher = this.dispatcher
        dispatcher.onBackPressedCallbacks.remove(onBackPressedCallback)
        // A callback removed while it is handling a back gesture gets one
        // handleOnBackCancelled before activeCallback is cleared.
        if (dispatcher.activeCallback == onBackPressedCallback) {
            onBackPressedCallback.handleOnBackCancelled()
            dispatcher.activeCallback = null
        }
        onBackPressedCallback.removeCancellable(this)
        // The hook runs while it is still set so that it can react to this removal.
        // LifecycleOnBackPressedCancellable points it at updateEnabledCallbacks. After it is
        // nulled, enabled changes on the callback no longer reach this dispatcher.
        onBackPressedCallback.enabledChangedCallback?.invoke()
        onBackPressedCallback.enabledChangedCallback = null
    }
}
