/*
 * Drives the account settings screen. Each navigation intent pushes its matching settings screen
 * on the composite navigator's navigator. The load intent fetches account settings asynchronously
 * and writes them into the state flow, which starts from initialAccountSettingsState. A single
 * state copy stores the fetch result, the version taken from it, and the appearance mode read at
 * that moment.
 */
package accountsettings

import account2.AccountFetcher
import appearance.AppAppearanceModeProvider
import app.common.executeActionAsync
import app.coroutine.BaseViewModel
import app.navigation6.CompositeNavigator
import account.appversion.AppVersionSettingsScreen
import app.welleto.WelleToSettingsScreen
import account.clientcategory.AccountClientCategorySettingsScreen
import app.cookies.AccountSettingsScreen
import lanrevia.LanreViaSettingsScreen
import kotlinx.coroutines.flow.MutableStateFlow

internal class AccountSettingsViewModel(
    private val moduleNavigator: CompositeNavigator,
    private val getAccountSettingsUseCase: AccountFetcher,
    private val appAppearanceModeProvider: AppAppearanceModeProvider,
) : BaseViewModel() {

    val uiState = MutableStateFlow(initialAccountSettingsState())

    fun onIntent(intent: AccountSettingsIntent) {
        when (intent) {
            OpenAccountSettings -> moduleNavigator.navigator.navigate(AccountSettingsScreen())
            OpenMarket -> moduleNavigator.navigator.navigate(LanreViaSettingsScreen())
            OpenAppVersion -> moduleNavigator.navigator.navigate(AppVersionSettingsScreen())
            // This is the only intent that changes uiState; the others only navigate.
            LoadAccountSettings -> loadSettings()
            OpenAppearance -> moduleNavigator.navigator.navigate(
                WelleToSettingsScreen()
            )
            OpenClientCategory -> moduleNavigator.navigator.navigate(
                AccountClientCategorySettingsScreen()
            )
        }
    }

    private fun loadSettings() {
        // The whole result is stored even when it holds no value, in which case getOrNull gives a
        // null version. The onError handler is empty, so no error state is set here.
        executeActionAsync(
            operation = {
                val result = getAccountSettingsUseCase.getAccountSettings()
                uiState.value = uiState.value.copy(
                    settings = result,
                    version = result.getOrNull()?.version,
                    appAppearance = appAppearanceModeProvider.selectedMode,
                )
            },
            onError = { },
        )
    }
}
