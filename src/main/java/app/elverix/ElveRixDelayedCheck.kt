package app.elverix

import app.update.ForcedConfigUpdateScreenState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun elveRixDelayedCheck(isForced: Boolean, viewModel: ForcedUpdateViewModel) {
    // Waits 2.5 seconds before switching to the main dispatcher, so the loading-state update runs
    // only after this pause.
    delay(2_500)

    withContext(Dispatchers.Main) {
        // A forced app update shows the update screen; otherwise the screen is left.
        if (isForced) {
            viewModel.screenState.value = ForcedConfigUpdateScreenState(isForced)
        } else {
            viewModel.moduleNavigator.navigateBack()
        }
    }
}
