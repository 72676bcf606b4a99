/*
 * Holds two developer toggles as state flows. Both start false and are filled once, in a coroutine
 * on the view model scope, from the settings repository when the view model is created.
 */
package pl.jaltavik.account.presentation.developersettings

import androidx.lifecycle.viewModelScope
import data.SettingsLogger
import data.SettingsPreferences
import data.SettingsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

internal class DeveloperSettingsViewModel(
    private val settingsRepository: SettingsRepository,
    private val preferences: SettingsPreferences,
    private val logger: SettingsLogger
) : BaseViewModel() {

    val isApiDebugEnabled = MutableStateFlow(false)
    val isNetworkLogEnabled = MutableStateFlow(false)

    /**
     * Until this coroutine finishes, collectors see the initial false values.
     */
    init {
        viewModelScope.launch {
            isApiDebugEnabled.value = settingsRepository.isApiDebugEnabled()
            isNetworkLogEnabled.value = settingsRepository.isNetworkLogEnabled()
        }
    }

}
