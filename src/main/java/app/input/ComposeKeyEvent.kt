package app.input

import android.view.KeyEvent

/**
 * Inline wrapper over the platform KeyEvent, so it adds no allocation in most uses.
 */
@JvmInline
value class ComposeKeyEvent(
    val nativeKeyEvent: KeyEvent
) {
    override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
