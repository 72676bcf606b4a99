package app.ui.semantics

import androidx.compose.foundation.lazy.layout.z_2

class LazyListCallback(
    private val callbackHolder: CartRepositoryFactory,
    private val id: Int
) : (Any?) -> Any {

    // Id 0 builds the dispose result for the holder; any other id runs its action while enabled.
    override fun invoke(arg: Any?): Any {
        return when (id) {
            0 -> z_2(callbackHolder, 5)
            else -> {
                // Actions are skipped while the holder's state is disabled, but Unit is still
                // returned.
                if (callbackHolder.state.enabled) {
                    callbackHolder.action.invoke()
                }
                Unit
            }
        }
    }
}
