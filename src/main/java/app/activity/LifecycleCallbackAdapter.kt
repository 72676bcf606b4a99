/*
 * Adapts lifecycle events to one of two actions picked by kind. With kind 0, on ON_CREATE it gives
 * an OnBackPressedDispatcher the activity's back-invoked dispatcher and registers or unregisters
 * its callback to match its enabled flag. With any other kind, it invokes the function currently
 * held in a MutableState whenever the event equals first.
 */
package app.activity

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleCallbackAdapter(val kind: Int, val first: Any, val second: Any) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val dispatcher: OnBackPressedDispatcher = first as OnBackPressedDispatcher
                if (event == Lifecycle.Event.ON_CREATE) {
                    dispatcher.onBackInvokedDispatcher = (second as ComponentActivity).getOnBackInvokedDispatcher()
                    dispatcher.updateBackInvokedRegistration(dispatcher.enabled)
                }
            }
            else -> if (event == first as Lifecycle.Event) {
                ((second as MutableState<*>).value as Function0<*>).invoke()
            }
        }
    }
}
