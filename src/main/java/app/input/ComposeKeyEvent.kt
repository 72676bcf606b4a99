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

    companion object {
        /**
         * The event boxed as an object (the value class's `box-impl`, which Java cannot name), as
         * Java callers hand it to a key callback.
         */
        @JvmStatic
        fun wrap(nativeKeyEvent: KeyEvent): Any = ComposeKeyEvent(nativeKeyEvent)
    }
}
