/*
 * Loads the latest Android version from the update config and compares its numeric code with the
 * installed code. The result is published as screen state. handleIntent is the entry point for
 * both intents. The load intent runs through launchSafely and replaces the whole state in one
 * assignment. The update intent records an event and then navigates.
 */
package account.appversion

import app.context.AppContextHolder
import app.context.AppContextWrapperHolder
import app.coroutine.BaseViewModel
import app.data.repository.RecentSearchWriter
import app.navigation6.CompositeNavigator
import app.ui.util.trackEventF
import coroutines.launchSafely
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AppVersionSettingsViewModel(
    private val moduleNavigator: CompositeNavigator,
    private val appInfoProvider: AppContextHolder,
    private val mobileServiceInfoProvider: AppContextWrapperHolder,
    private val appUpdateConfigRepository: RecentSearchWriter,
) : BaseViewModel() {

    /**
     * Starts with isLoading true, so the content stays hidden until a load completes.
     */
    private val _state = MutableStateFlow(AccountAppVersionSettingsScreenState())

    val state: StateFlow<AccountAppVersionSettingsScreenState>
        get() = _state.asStateFlow()

    fun handleIntent(intent: CmsMenuListItem) {
        when (intent) {
            // Example: a configured version of "120" with installed code 118 yields versionName. A
            // missing or non-numeric version becomes 0, so no update is offered.
            AdditionalPriceDataViewEntity -> launchSafely(
                block = {
                    val versionName =
                        appUpdateConfigRepository.loadAll()?.androidLatestVersion?.versionName
                    val versionCode =
                        appUpdateConfigRepository.loadAll()?.androidLatestVersion?.version?.toIntOrNull() ?: 0
                    val currentAppVersionCode = appInfoProvider.getAppVersionCode()
                    // A newer version is offered only when the configured code exceeds the installed one
                    val newAppVersion = if (currentAppVersionCode < versionCode) {
                        // Even when the code is newer, a null versionName here leaves the screen
                        // showing up-to-date content.
                        versionName
                    } else {
                        null
                    }

                    val appStoreName = mobileServiceInfoProvider.getAppStoreName()

                    _state.value = AccountAppVersionSettingsScreenState(
                        isLoading = false,
                        newAppVersion = newAppVersion,
                        appStoreName = appStoreName
                    )
                },
                onError = {},
            )
            // Sent by the update button; it tracks the event, then returns to the back stack root.
            CityComponentType -> {
                trackEventF()
                moduleNavigator.openBackStackRoot()
            }
        }
    }
}
