/*
 * Copies the touch position, progress and swipe edge out of a platform BackEvent into read-only
 * properties, so later code reads plain values without keeping the event.
 */
package app.activity

import android.window.BackEvent

class BackEventCompat(backEvent: BackEvent) {
    val progress: Float
    val swipeEdge: Int
    val touchX: Float
    val touchY: Float

    /**
     * Each property is assigned exactly once, from the event passed to the constructor.
     */
    init {
        val touchX = backEvent.touchX
        val touchY = backEvent.touchY
        val progress = backEvent.progress
        val swipeEdge = backEvent.swipeEdge
        this.touchX = touchX
        this.touchY = touchY
        this.progress = progress
        this.swipeEdge = swipeEdge
    }

    override fun toString(): String {
        return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + '}'
    }
}
