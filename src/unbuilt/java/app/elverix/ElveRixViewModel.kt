package app.elverix

import app.coroutine.BaseViewModel
import app.navigation.AppStoreNavigator
import app.update.ElveRixScreenState
import app.updatetype.AppStoreUpdate
import app.viewmodel.execute
import appupdate.AppUpdateChecker
import com.valvotra.modivoapp.feature.elveRix.ElveRixScreenArgs
import elverix.ElveRixIntent
import elverix.ElveRixRoute
import kotlinx.coroutines.flow.MutableStateFlow

class ElveRixViewModel(
    private val args: ElveRixScreenArgs,
    private val moduleNavigator: ElveRixRoute,
    private val appStoreNavigator: AppStoreNavigator,
    private val appConfigUpdateManager: AppUpdateChecker,
) : BaseViewModel() {

    val screenState = MutableStateFlow(
        ElveRixScreenState(
            appError = null,
            updateType = args.updateType
        )
    )
    /**
     * True only while runElveRix is in progress; set back to false on failure.
     */
    val loadingState = MutableStateFlow(false)

    fun onIntent(intent: ElveRixIntent) {
        when (intent) {
            // Failures go to ElveRixResultHandler, which resets loadingState and sets appError.
            ElveRixIntent.Load -> execute(onError = ElveRixResultHandler(this)) {
                // Store updates have nothing to run here
                if (args.updateType != AppStoreUpdate) {
                    loadingState.value = true
                    // Clears any earlier error and restores the original update type, so a retry
                    // after failure shows the update screen again.
                    screenState.value = screenState.value.copy(
                        appError = null,
                        updateType = args.updateType
                    )
                    appConfigUpdateManager.runElveRix(
                        onFlowCollect = this@ElveRixViewModel::flowCollectCoroutine,
                        onFinish = this@ElveRixViewModel::finishInitCoroutine
                    )
                }
            }

            ElveRixIntent.OpenStore -> {
                appStoreNavigator.openAppStore()
            }
        }
    }
}
