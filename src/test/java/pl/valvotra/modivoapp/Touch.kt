package pl.valvotra.modivoapp

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

/** A finger on the middle of the view at height [y]: [action] at [at] ms after [downTime]; [settle] runs once it is handled. */
fun View.touch(downTime: Long, action: Int, at: Long, y: Float, settle: () -> Unit) {
    val event = MotionEvent.obtain(downTime, downTime + at, action, width / 2f, y, 0)
    dispatchTouchEvent(event)
    event.recycle()
    settle()
}

/** A finger dragging the view's content up by 200 px in ten steps, [settle] run after each. */
fun View.dragUp(settle: () -> Unit) {
    val time = SystemClock.uptimeMillis()
    (0..10).forEach { step ->
        touch(time, if (step == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, step * 16L, 300f - step * 20, settle)
    }
}
