/*
 * Single-argument callbacks chosen by an integer mode. Modes 0 and 3 cast the argument to
 * SemanticsConfiguration and set one key to Unit, modes 1, 2 and 4 do nothing, and any other mode
 * refreshes a ComposeHost only while it is attached to a window.
 */
package app.ui.semantics

import androidx.compose.ui.semantics.SemanticsConfiguration

class ComposeCallbacks(private val mode: Int) : (Any?) -> Unit {

    companion object {
        val SET_TEST_TAG_ROLE = ComposeCallbacks(0)
        val LOG_LONG = ComposeCallbacks(1)
        val SET_CONTENT_ROLE = ComposeCallbacks(2)
        val LOG_FLAG = ComposeCallbacks(3)
        val LOG_SHORT = ComposeCallbacks(4)
        val DETACH_VIEW = ComposeCallbacks(5)
    }

    override fun invoke(p: Any?) {
        when (mode) {
            0 -> (p as SemanticsConfiguration).set(o2.t_2.w, Unit)
            1 -> Unit
            2 -> Unit
            3 -> (p as SemanticsConfiguration).set(o2.t_2.v, Unit)
            4 -> Unit
            else -> {
                val view = p as ComposeHost
                if (view.isAttachedToWindow) {
                    view.refresh()
                }
            }
        }
    }
}
