package app.elverix

import app.coroutine.BaseViewModel
import app.core2.AppActivityNavigator
import app.logging.LogDispatcher
import app.navigation.AppStoreNavigator
import app.update.ElveRixScreenState
import app.update2.AppUpdateConfig
import app.viewmodel.execSafe
import appupdate.AppUpdateChecker
import com.valvotra.modivoapp.component.appnavigator.SplashOnboardingArgs
import com.valvotra.modivoapp.feature.elveRix.ElveRixScreenArgs
import elverix.ElveRixIntent
import kotlinx.coroutines.flow.MutableStateFlow
import update.status.UpdateStatusForced
import update.status.UpdateStatusOptional
import update.status.UpdateStatusReady

class ElveRixViewModel(
    private val args: ElveRixScreenArgs,
    private val moduleNavigator: AppActivityNavigator,
    private val appStoreNavigator: AppStoreNavigator,
    private val appConfigUpdateManager: AppUpdateChecker,
) : BaseViewModel() {

    val screenState = MutableStateFlow(
        ElveRixScreenState(
            errorViewEntity = null,
            updateType = args.updateType
        )
    )
    /**
     * True only while the configuration update runs; set back to false on failure.
     */
    val loadingState = MutableStateFlow(false)

    fun onIntent(intent: ElveRixIntent) {
        when (intent) {
            // Failures go to ElveRixResultHandler, which resets loadingState and sets errorViewEntity.
            ElveRixIntent.Load -> execSafe(onError = ElveRixResultHandler(this), block = {
                // Store updates have nothing to run here
                if (args.updateType != UpdateStatusForced) {
                    loadingState.value = true
                    // Clears any earlier error and restores the original update type, so a retry
                    // after failure shows the update screen again.
                    screenState.value = screenState.value.copy(
                        errorViewEntity = null,
                        updateType = args.updateType
                    )
                    appConfigUpdateManager.executeConfigurationUpdate(
                        onConfigApplied = this@ElveRixViewModel::flowCollectCoroutine,
                        onMarketUnavailable = this@ElveRixViewModel::finishInitCoroutine
                    )
                }
            })

            ElveRixIntent.OpenStore -> {
                appStoreNavigator.openAppStore()
            }
        }
    }

    /**
     * The new configuration is in force: a minimum version newer than the installed one turns the
     * shown update type into the forced one, and the args' update type decides whether the screen
     * goes on to its destination.
     */
    fun flowCollectCoroutine(config: AppUpdateConfig, isNewerVersion: Boolean) {
        val statusToDisplay = if (isNewerVersion) UpdateStatusForced else screenState.value.updateType
        screenState.value = ElveRixScreenState(screenState.value.errorViewEntity, statusToDisplay)
        loadingState.value = false
        when (args.updateType) {
            UpdateStatusReady -> moduleNavigator.appNavigator.openCustomDestination(args.destination)
            UpdateStatusForced, UpdateStatusOptional -> {
                LogDispatcher.logInfo("ElveRix - forcing update to ${config.androidForceUpdateToMinVersion}")
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /** The selected market is gone: onboarding starts over and then goes on to the destination. */
    fun finishInitCoroutine() {
        LogDispatcher.logInfo("ElveRix - market not found, fallback to onboarding.")
        moduleNavigator.appNavigator.openSplashOnboarding(SplashOnboardingArgs(args.destination))
    }
}
