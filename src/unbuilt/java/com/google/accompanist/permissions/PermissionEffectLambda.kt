/*
 * Packs lifecycle observer effects into one function object chosen by kind. Kinds 0 and 1 hand the
 * lifecycle, the observer and the DisposableEffectScope to start functions. Any other kind adds
 * the observer itself and returns a DisposableResult holding both.
 */
package com.google.accompanist.permissions

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.callbacks.DisposableResult

class PermissionEffectLambda(
    @JvmField val lifecycle: Lifecycle,
    @JvmField val observer: LifecycleEventObserver,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        // kind selects which effect body this instance runs
        when (kind) {
            0 -> return startLifecycleObserver(lifecycle, observer, obj as DisposableEffectScope)
            1 -> return startLifecycleObservers(lifecycle, observer, obj as DisposableEffectScope)
            else -> {
                // The observer is added at each invocation, and the returned result keeps the
                // lifecycle and the observer together.
                lifecycle.addObserver(observer)
                return DisposableResult(3, lifecycle, observer)
            }
        }
    }
}
