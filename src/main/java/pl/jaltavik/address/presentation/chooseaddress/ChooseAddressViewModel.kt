/*
 * Holds the address-picker state: route arguments decoded from the SavedStateHandle give the
 * starting selection and one address id to exclude, and loadAddresses fills the full and
 * incomplete address lists. Loading runs once from init and can be called again to refresh. Within
 * one call, the full list is fetched and filtered before incomplete addresses are requested, one
 * after the other in a single coroutine.
 */
package pl.jaltavik.address.presentation.chooseaddress

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pl.jaltavik.lib.domain.model.address.Address
import pl.jaltavik.lib.domain.model.address.IncompleteAddress
import usecase.GetAddressesUseCase
import usecase.GetIncompleteAddressesUseCase
import viewmodel.BaseViewModel

internal class ChooseAddressViewModel(
    private val getAddressesUseCase: GetAddressesUseCase,
    private val getIncompleteAddressesUseCase: GetIncompleteAddressesUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * toRoute decodes the typed navigation arguments once; both the starting selection and the
     * excluded id are read from this object.
     */
    private val selectionState = savedStateHandle.toRoute<ChooseAddressArgs>()

    private val addressesState = MutableStateFlow<List<Address>>(emptyList())

    private val incompleteAddressesState = MutableStateFlow<List<IncompleteAddress>>(emptyList())

    /**
     * Seeded from the route, so the picker opens with the address already chosen by the caller.
     */
    private val selectedAddressState = MutableStateFlow(selectionState.selectedAddress)

    private val navigationEvents = MutableSharedFlow<NavigationEvent>()

    private val messageEvents = MutableSharedFlow<MessageEvent>()

    init {
        loadAddresses()
    }

    // Leaves out the address whose id was passed in the arguments.
    private fun filterOutExcludedAddress(addresses: List<Address>): List<Address> =
        addresses.filter { it.id != selectionState.excludedAddressId }

    fun loadAddresses() {
        viewModelScope.launch {
            // Filtering happens before publishing, so observers never receive the excluded
            // address; for example, ids 3, 7, 9 with excluded id 7 publish 3 and 9.
            addressesState.value = filterOutExcludedAddress(getAddressesUseCase())
            incompleteAddressesState.value = getIncompleteAddressesUseCase()
        }
    }

}
