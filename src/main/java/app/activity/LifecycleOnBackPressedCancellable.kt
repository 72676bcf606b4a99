/*
 * Ties a back-press callback's registration to a lifecycle, observing it from construction. Each
 * ON_START appends the callback to the dispatcher's list and keeps a fresh CallbackCancellable in
 * activeCancellable. Each ON_STOP cancels that registration. A stop-start cycle therefore re-adds
 * the callback at the end of the list. On ON_DESTROY, or when cancel is called directly, it stops
 * observing, detaches from the callback and cancels any registration it still holds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.activity

import androidx.activity.Cancellable
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleOnBackPressedCancellable(
    private val dispatcher: OnBackPressedDispatcher,
    private val lifecycle: Lifecycle,
    private val onBackPressedCallback: OnBackPressedCallback
) : LifecycleEventObserver, Cancellable {
    /**
     * Holds the registration made by the latest ON_START. ON_STOP cancels it without clearing the
     * field; only cancel sets it back to null.
     */
    private var activeCancellable: Cancellable? = null

    init {
        lifecycle.addObserver(this)
    }

    public override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            val dispatcher: OnBackPressedDispatcher = this.dispatcher
            val onBackPressedCallback: OnBackPressedCallback = this.onBackPressedCallback
            dispatcher.onBackPressedCallbacks.addLast(onBackPressedCallback)
            val cancellable: CallbackCancellable = CallbackCancellable(
                dispatcher,
                onBackPressedCallback
            )
            onBackPressedCallback.addCancellable(cancellable)
            dispatcher.updateEnabledCallbacks()
            // The hook is installed after the first recompute, so later enabled changes on the
            // callback make the dispatcher recompute again.
            onBackPressedCallback.enabledChangedCallback = { dispatcher.updateEnabledCallbacks() }
            this.activeCancellable = cancellable
        } else if (event == Lifecycle.Event.ON_STOP) {
            val cancellable2: Cancellable? = this.activeCancellable
            if (cancellable2 != null) {
                cancellable2.cancel()
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            this.cancel()
        }
    }

    public override fun cancel() {
        this.lifecycle.removeObserver(this)
        this.onBackPressedCallback.removeCancellable(this)
        val cancellable: Cancellable? = this.activeCancellable
        if (cancellable == null) {
            return
        }
        cancellable.cancel()
        this.activeCancellable = null
    }
}
