package app.input

import android.app.Application
import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** `KeyEventListener`: each callback gets the event wrapped; without one the event is not handled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeyEventListenerTest {
    @Test
    fun callbacksGetTheWrappedEventAndAMissingOneHandlesNothing() {
        val down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)
        val back = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)
        val seen = mutableListOf<Any?>()
        val listener = KeyEventListener()

        // No callbacks yet: neither pass handles the event.
        assertFalse(listener.onKeyEvent(down))
        assertFalse(listener.onPreKeyEvent(down))

        listener.onKeyEventCallback = { event: Any? -> seen += event; (event as ComposeKeyEvent).nativeKeyEvent.keyCode == KeyEvent.KEYCODE_ENTER }
        listener.onPreKeyEventCallback = { event: Any? -> seen += event; false }

        assertTrue(listener.onKeyEvent(down))
        assertFalse(listener.onKeyEvent(back))
        // The pre-key pass asks its own callback, which lets even the key the other one takes go.
        assertFalse(listener.onPreKeyEvent(down))
        assertEquals(listOf(ComposeKeyEvent(down), ComposeKeyEvent(back), ComposeKeyEvent(down)), seen)
    }
}
