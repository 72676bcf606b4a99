package focus

import androidx.compose.ui.focus.FocusRequester

/**
 * R8's static form of Compose's [FocusRequester.requestFocus] (its default-argument stub, which
 * Java callers cannot name).
 */
object FocusHandle {
    @JvmStatic
    fun requestFocus(handle: FocusRequester) {
        handle.requestFocus()
    }
}
