/*
 * Pauses 2,500 ms, then runs LoadingStateUpdateCoroutine for the given flag and view model on the
 * main dispatcher.
 */
package app.elverix

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun elveRixDelayedCheck(isForced: Boolean, viewModel: ForcedUpdateViewModel) {
    delay(2_500)

    withContext(Dispatchers.Main, LoadingStateUpdateCoroutine(isForced, viewModel, null) as suspend CoroutineScope.() -> Unit)
}
