/*
 * Runs a submitted task on the next draw of the activity's decor view, then detaches itself from
 * draw callbacks once the activity reports it is fully drawn or ten seconds pass.
 * registerOnDrawListener must come first for execute to route tasks through onDraw; before that,
 * execute posts the task to the next animation frame. Only the latest task is kept, since each
 * execute call replaces pendingRunnable.
 */
package app.activity

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.ComponentActivity
import java.util.concurrent.Executor

class FullyDrawnExecutor(val activity: ComponentActivity) : Executor, ViewTreeObserver.OnDrawListener, Runnable {
    val deadline: Long
    var pendingRunnable: Runnable? = null
    var waitingForDraw = false

    init {
        // Uptime at construction plus 10000 ms; once past it, onDraw stops listening if no task is
        // pending.
        deadline = SystemClock.uptimeMillis() + 10000
    }

    fun registerOnDrawListener(view: View) {
        if (!waitingForDraw) {
            waitingForDraw = true
            view.getViewTreeObserver().addOnDrawListener(this)
        }
    }

    override fun execute(runnable: Runnable) {
        pendingRunnable = runnable
        val decorView: View = activity.getWindow().getDecorView()
        if (waitingForDraw) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate()
            } else {
                decorView.postInvalidate()
            }
        } else {
            decorView.postOnAnimation {
                pendingRunnable?.run()
                pendingRunnable = null
            }
        }
    }

    override fun onDraw() {
        val runnable = pendingRunnable
        if (runnable != null) {
            runnable.run()
            pendingRunnable = null
            val fullyDrawnReporter = this.activity.fullyDrawnReporter
            val fullyDrawn = fullyDrawnReporter.isFullyDrawnReported
            if (fullyDrawn) {
                waitingForDraw = false
                // Removal runs later through run() instead of inside this draw callback, keeping
                // it out of the current draw dispatch.
                activity.getWindow().getDecorView().post(this)
            }
        } else if (SystemClock.uptimeMillis() > deadline) {
            waitingForDraw = false
            activity.getWindow().getDecorView().post(this)
        }
    }

    override fun run() {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this)
    }
}
