/*
 * Backs a country selection screen. It builds the list of selectable K50 entries once from the
 * delivery countries provider, then loads the stored code into selectedCountryCode in the
 * background; until then, the flow holds an empty string. showMenu reads the SHOW_MENU saved-state
 * entry and falls back to false when that yields null. logout calls the auth repository and hands
 * any exception to h.
 */
package pl.jaltavik.sign.presentation.countryselect

import androidx.lifecycle.SavedStateHandle
import com.ixlera.sdk.K50
import com.ixlera.sdk.du1
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.ms2
import com.ixlera.sdk.zS0

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

import pl.jaltavik.base.common.core.config.DeliveryCountriesProvider
import pl.jaltavik.data.repository.AuthRepository

class CountrySelectViewModel(
    savedStateHandle: SavedStateHandle,
    val saveDeliveryLocaleUseCase: ms2,
    val getDeliveryLocaleUseCase: zS0,
    val logoutUseCase: du1,
    countriesProvider: DeliveryCountriesProvider
): ViewModel() {

    // Every country but the last entry, restricted to those that can be delivered to
    val countries = countriesProvider.getDeliveryCountries().let { deliveryCountries ->
        ArrayList(K50.values().dropLast(1).filter { it.b in deliveryCountries })
    }
    val selectedCountryCode = MutableStateFlow("")

    val showMenu: Boolean = savedStateHandle.b<Boolean>("SHOW_MENU") ?: false
    val isSaving: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            selectedCountryCode.value = getDeliveryLocaleUseCase.a()
        }
    }

    suspend fun logout() {
        try {
            (logoutUseCase.a as AuthRepository).logout()
        } catch (e: Exception) {
            h(e, true)
        }
    }
}
