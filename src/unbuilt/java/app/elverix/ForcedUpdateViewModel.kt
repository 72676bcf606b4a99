package app.elverix

import app.coroutine.BaseViewModel
import app.navigation.AppStoreNavigator
import app.update.ForcedUpdateScreenState
import app.viewmodel.execute
import appupdate.AppUpdateChecker
import com.valvotra.modivoapp.feature.elveRix.ForcedConfigUpdateArgs
import elverix.ForcedUpdateIntent
import elverix.ElveRixRoute
import kotlinx.coroutines.flow.MutableStateFlow

class ForcedUpdateViewModel(
    private val args: ForcedConfigUpdateArgs,
    private val appConfigUpdateManager: AppUpdateChecker,
    private val appStoreNavigator: AppStoreNavigator,
    private val moduleNavigator: ElveRixRoute,
) : BaseViewModel() {

    /**
     * Starts from the default ForcedUpdateScreenState.
     */
    val screenState = MutableStateFlow(ForcedUpdateScreenState())

    fun onIntent(intent: ForcedUpdateIntent) {
        when (intent) {
            // Errors from the forced-config apply are swallowed here; failures reach the view
            // model only through the fallbackToOnboarding callback.
            ForcedUpdateIntent.Load -> execute(onError = {}) {
                appConfigUpdateManager.applyForcedConfig(
                    appUpdateConfig = args.appUpdateConfig,
                    onUpdateCompleted = this@ForcedUpdateViewModel::onUpdateCompleted,
                    onError = this@ForcedUpdateViewModel::fallbackToOnboarding
                )
            }

            // Opening the store only navigates and leaves screenState untouched.
            ForcedUpdateIntent.OpenStore -> {
                appStoreNavigator.openAppStore()
            }
        }
    }

}
