/*
 * Lifecycle observer whose action depends on kind: with 0 it cancels pending input events on the
 * activity's decor view at ON_STOP, otherwise it forwards every event to the target's
 * onStateChanged.
 */
package app.activity

import android.view.View
import android.view.Window
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class BackPressedLifecycleObserver(val target: ComponentActivity, val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                if (event == Lifecycle.Event.ON_STOP) {
                    val window: Window? = target.getWindow()
                    if (window != null) {
                        // peekDecorView does not create the decor view, so nothing happens if none
                        // exists yet.
                        val decorView: View? = window.peekDecorView()
                        if (decorView != null) {
                            decorView.cancelPendingInputEvents()
                        }
                    }
                }
            }
            else -> target.onStateChanged(source, event)
        }
    }
}
