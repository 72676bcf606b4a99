/*
 * Routes back gestures to the most recently added enabled OnBackPressedCallback, or to
 * fallbackAction when none is enabled. On API 33+, one platform callback is built and registered
 * only while some callback is enabled; updateEnabledCallbacks recomputes that and
 * updateBackInvokedRegistration applies it. On API 34+, activeCallback is picked when the gesture
 * starts, so invoke or cancel reach that same callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.activity

import android.os.Build
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher.Api33Impl
import androidx.activity.OnBackPressedDispatcher.Api34Impl
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class OnBackPressedDispatcher(val fallbackAction: Runnable?) {
    /**
     * Searched from the end, so a later enabled entry takes precedence over earlier ones.
     */
    val onBackPressedCallbacks = ArrayDeque<OnBackPressedCallback>()
    /**
     * Set when a gesture starts on API 34+ and cleared by both handlers before they call a
     * callback.
     */
    var activeCallback: OnBackPressedCallback? = null
    /**
     * True while any callback in onBackPressedCallbacks is enabled; kept current by
     * updateEnabledCallbacks.
     */
    var enabled = false
    var onBackInvokedDispatcher: OnBackInvokedDispatcher? = null
    /**
     * Whether onBackInvokedCallback is registered, so register and unregister are each issued only
     * on a change.
     */
    var registered = false
    var onBackInvokedCallback: OnBackInvokedCallback? = null

    init {
        // Below API 33 onBackInvokedCallback stays null, so updateBackInvokedRegistration does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedCallback = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                Api34Impl.createOnBackAnimationCallback(
                    onBackStarted = { activeCallback = onBackPressedCallbacks.lastOrNull { callback -> callback.isEnabled } },
                    onBackProgressed = { },
                    onBackInvoked = { this.handleOnBackPressedOrFallback() },
                    onBackCancelled = { this.handleOnBackPressed() }
                )
            } else {
                OnBackInvokedCallback { this.handleOnBackPressedOrFallback() }
            }
        }
    }

    fun addCallback(owner: LifecycleOwner, onBackPressedCallback: OnBackPressedCallback) {
        val lifecycle = owner.lifecycle
        // A destroyed owner gets no cancellable, and the callback's enabledChangedCallback stays
        // unset.
        if (lifecycle.currentState === Lifecycle.State.DESTROYED) {
            return
        }
        onBackPressedCallback.addCancellable(LifecycleOnBackPressedCancellable(this, lifecycle, onBackPressedCallback))
        updateEnabledCallbacks()
        // Any later enable or disable of this callback recomputes enabled and the platform
        // registration.
        onBackPressedCallback.enabledChangedCallback = ::updateEnabledCallbacks
    }

    /**
     * Delivers a cancel, not a press: it takes activeCallback, or else the last enabled callback,
     * and calls its handleOnBackCancelled; the API 34 onBackCancelled hook calls this.
     */
    fun handleOnBackPressed() {
        var callback: OnBackPressedCallback? = activeCallback
        if (callback == null) {
            val iterator: ListIterator<OnBackPressedCallback> = onBackPressedCallbacks.listIterator(onBackPressedCallbacks.size)
            while (true) {
                if (!iterator.hasPrevious()) {
                    callback = null
                    break
                }
                val previous = iterator.previous()
                if (previous.isEnabled) {
                    callback = previous
                    break
                }
            }
        }
        // Cleared before the call so the next gesture begins with a fresh choice.
        activeCallback = null
        callback?.handleOnBackCancelled()
    }

    fun handleOnBackPressedOrFallback() {
        var callback: OnBackPressedCallback? = activeCallback
        if (callback == null) {
            val iterator: ListIterator<OnBackPressedCallback> = onBackPressedCallbacks.listIterator(onBackPressedCallbacks.size)
            while (true) {
                if (!iterator.hasPrevious()) {
                    callback = null
                    break
                }
                val previous = iterator.previous()
                if (previous.isEnabled) {
                    callback = previous
                    break
                }
            }
        }
        activeCallback = null
        if (callback != null) {
            callback.handleOnBackPressed()
        } else {
            // With no enabled callback, e.g. an empty deque, fallbackAction runs if one was given.
            fallbackAction?.run()
        }
    }

    /**
     * Needs both a platform dispatcher (set on ON_CREATE by LifecycleCallbackAdapter) and an API
     * 33+ callback; e.g. enabled=true while already registered does nothing.
     */
    fun updateBackInvokedRegistration(enabled: Boolean) {
        val dispatcher: OnBackInvokedDispatcher? = this.onBackInvokedDispatcher
        if (dispatcher != null) {
            val callback: OnBackInvokedCallback? = this.onBackInvokedCallback
            if (callback != null) {
                if (enabled && !this.registered) {
                    Api33Impl.registerOnBackInvokedCallback(dispatcher, OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback)
                    this.registered = true
                    return
                }
                if (!enabled && this.registered) {
                    Api33Impl.unregisterOnBackInvokedCallback(dispatcher, callback)
                    this.registered = false
                }
            }
        }
    }

    fun updateEnabledCallbacks() {
        val previousEnabled = this.enabled
        this.enabled = onBackPressedCallbacks.any { it.isEnabled }
        // Only a change of the aggregate flag reaches the platform: enabling a second callback
        // while one is already enabled skips this.
        if (this.enabled != previousEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            updateBackInvokedRegistration(this.enabled)
        }
    }
}
