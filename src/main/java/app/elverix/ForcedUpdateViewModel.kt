package app.elverix

import androidx.lifecycle.viewModelScope
import app.coroutine.BaseViewModel
import app.core2.AppActivityNavigator
import app.logging.LogDispatcher
import app.navigation.AppStoreNavigator
import app.update.ForcedConfigUpdateScreenState
import app.update2.AppUpdateConfig
import app.viewmodel.execSafe
import appupdate.AppUpdateChecker
import com.valvotra.modivoapp.component.appnavigator.SplashOnboardingArgs
import com.valvotra.modivoapp.feature.elveRix.ForcedConfigUpdateArgs
import elverix.ForcedUpdateIntent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ForcedUpdateViewModel(
    private val args: ForcedConfigUpdateArgs,
    private val appConfigUpdateManager: AppUpdateChecker,
    private val appStoreNavigator: AppStoreNavigator,
    val moduleNavigator: AppActivityNavigator,
) : BaseViewModel() {

    /**
     * Starts from the default ForcedUpdateScreenState.
     */
    val screenState = MutableStateFlow(ForcedConfigUpdateScreenState())

    fun onIntent(intent: ForcedUpdateIntent) {
        when (intent) {
            // Errors from the forced-config apply are not swallowed here; failures lead to the
            // fallbackToOnboarding callback.
            ForcedUpdateIntent.Load -> execSafe(onError = { fallbackToOnboarding() }, block = {
                appConfigUpdateManager.executeForcedConfigurationUpdate(
                    forcedConfig = args.appUpdateConfig,
                    onConfigApplied = this@ForcedUpdateViewModel::onUpdateCompleted,
                    onMarketUnavailable = this@ForcedUpdateViewModel::fallbackToOnboarding
                )
            })

            // Opening the store only navigates and leaves screenState untouched.
            ForcedUpdateIntent.OpenStore -> {
                appStoreNavigator.openAppStore()
            }
        }
    }

    /**
     * The config is in force; after a short pause (on the IO dispatcher, ended with the view
     * model) the screen asks for the app update when the config names a newer minimum version,
     * else it closes.
     */
    fun onUpdateCompleted(config: AppUpdateConfig, isNewerVersion: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { elveRixDelayedCheck(isNewerVersion, this@ForcedUpdateViewModel) }
    }

    /** The selected market is gone: onboarding starts over. */
    fun fallbackToOnboarding() {
        LogDispatcher.logInfo("ElveRix - market not found, fallback to onboarding.")
        moduleNavigator.appNavigator.openSplashOnboarding(SplashOnboardingArgs(null))
    }

}
