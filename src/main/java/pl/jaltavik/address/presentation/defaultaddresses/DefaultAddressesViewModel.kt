/*
 * Tracks a user's addresses and which of them is the default shipping and default billing address.
 * addressesState is the source. Both default states are derived from it by taking the first
 * flagged entry, and they are re-derived after every change to the list. As a lifecycle observer,
 * each onResume waits, reloads the list from the use case and re-derives both defaults. The mark
 * functions rewrite the flags locally and then re-derive.
 */
package pl.jaltavik.address.presentation.defaultaddresses

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pl.jaltavik.lib.domain.model.address.Address
import usecase.GetAddressesUseCase
import usecase.SetDefaultBillingAddressUseCase
import usecase.SetDefaultShippingAddressUseCase
import viewmodel.BaseViewModel

internal class DefaultAddressesViewModel(
    private val getAddressesUseCase: GetAddressesUseCase,
    private val setDefaultShippingAddressUseCase: SetDefaultShippingAddressUseCase,
    private val setDefaultBillingAddressUseCase: SetDefaultBillingAddressUseCase,
) : BaseViewModel(), DefaultLifecycleObserver {

    private val addressesState = MutableStateFlow<List<Address>>(emptyList())
    /**
     * In milliseconds: the wait before each reload on resume, here one second.
     */
    private val refreshIntervalMillis = 1_000L

    private val defaultShippingAddressState = MutableStateFlow<Address?>(null)
    private val defaultBillingAddressState = MutableStateFlow<Address?>(null)
    private val isLoadingState = MutableStateFlow(false)

    private val errorEvents = MutableSharedFlow<DefaultAddressesErrorUiEvent>()
    private val resultEvents = MutableSharedFlow<DefaultAddressesNavigationEvent>()

    /**
     * Sets isDefaultBilling to true on every address whose id matches and false on all others. For
     * ids 1, 2, 3 and addressId 2, only address 2 stays flagged. An id that matches nothing clears
     * every flag, so the default becomes null.
     */
    private fun markDefaultBillingAddress(addressId: Int) {
        addressesState.value = addressesState.value.map { address ->
            if (address.id == addressId) {
                address.copy(isDefaultBilling = true)
            } else {
                address.copy(isDefaultBilling = false)
            }
        }
        // The derived default must be recomputed after the list changes, or it would still point
        // to the old address object.
        updateDefaultBillingAddress()
    }

    /**
     * Same pattern as the billing variant, applied to the shipping flag.
     */
    private fun markDefaultShippingAddress(addressId: Int) {
        addressesState.value = addressesState.value.map { address ->
            if (address.id == addressId) {
                address.copy(isDefaultShipping = true)
            } else {
                address.copy(isDefaultShipping = false)
            }
        }
        updateDefaultShippingAddress()
    }

    override fun onResume(owner: LifecycleOwner) {
        // Each resume launches its own coroutine in viewModelScope.
        viewModelScope.launch {
            delay(refreshIntervalMillis)
            // Replaces the whole list with fresh data, so flags changed locally through the mark
            // functions are overwritten by what the use case returns.
            addressesState.value = getAddressesUseCase()
            updateDefaultBillingAddress()
            updateDefaultShippingAddress()
        }
    }

    fun updateDefaultBillingAddress() {
        // If several addresses are flagged, the first in list order wins. If none is flagged, the
        // result is null.
        defaultBillingAddressState.value = addressesState.value.firstOrNull { it.isDefaultBilling }
    }

    fun updateDefaultShippingAddress() {
        defaultShippingAddressState.value = addressesState.value.firstOrNull { it.isDefaultShipping }
    }

}
