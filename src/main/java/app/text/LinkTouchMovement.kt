/*
 * Consumes a finger lift that falls beside the text of the line it touches, and passes every other
 * event to LinkMovementMethod.
 */
package app.text

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

class LinkTouchMovement : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action

        if (action == MotionEvent.ACTION_UP) {
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            var y = event.y.toInt()

            y -= widget.totalPaddingTop

            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val left = layout.getLineLeft(line)
            val right = layout.getLineRight(line)

            // A lift right of the line's text is always consumed; one left of it is consumed only
            // when x ≥ 0, so a lift in the left padding still reaches the superclass.
            if (x.toFloat() > right || x >= 0 && x.toFloat() < left) {
                return true
            }
        }

        return super.onTouchEvent(widget, buffer, event)
    }

}
