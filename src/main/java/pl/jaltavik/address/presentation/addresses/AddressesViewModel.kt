/*
 * Holds the user's complete and incomplete addresses in two state flows, which loadAddresses fills
 * as soon as the view model is created. Both lists load one after the other in a single coroutine,
 * so the incomplete ones arrive after the complete ones. Deleting an address first clears its
 * default billing and shipping flags with an update, then deletes it, and reports a failed delete
 * as an exception. Separate helpers drop an id from the local lists and signal either an empty
 * state or a success message, then set the loading-completed flag.
 */
package pl.jaltavik.address.presentation.addresses

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pl.jaltavik.eobuwieapp.R
import pl.jaltavik.lib.domain.model.address.Address
import pl.jaltavik.lib.domain.model.address.ContactInfo
import pl.jaltavik.lib.domain.model.address.CreatedAddress
import pl.jaltavik.lib.domain.model.address.IncompleteAddress
import pl.jaltavik.lib.domain.model.address.Location
import usecase.DeleteAddressUseCase
import usecase.GetAddressesUseCase
import usecase.GetIncompleteAddressesUseCase
import usecase.UpdateAddressUseCase

class AddressesViewModel(
    private val getAddressesUseCase: GetAddressesUseCase,
    private val getIncompleteAddressesUseCase: GetIncompleteAddressesUseCase,
    private val deleteAddressUseCase: DeleteAddressUseCase,
    private val updateAddressUseCase: UpdateAddressUseCase
) : ViewModel() {

    val addresses = MutableStateFlow<List<Address>>(emptyList())
    val incompleteAddresses = MutableStateFlow<List<IncompleteAddress>>(emptyList())
    val addressEvents: MutableSharedFlow<Any> = MutableSharedFlow()
    val loading = MutableStateFlow(false)
    val message = MutableStateFlow<Int?>(null)
    val loadingState = MutableStateFlow(false)
    /**
     * This flow has no replay or buffer, so an emit with no active collector is dropped.
     */
    val emptyStateEvents: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val errorMessage = MutableStateFlow<String?>(null)
    val loadingCompleted = MutableStateFlow(false)

    init {
        loadAddresses()
    }

    /**
     * Only the complete list is searched for default flags, so an id found only among incomplete
     * addresses is deleted without a prior update.
     */
    private suspend fun deleteAddress(id: Int) {
        // A default address loses its default flags before it is deleted
        addresses.value.find { it.id == id }?.takeIf { it.isDefaultBilling || it.isDefaultShipping }?.run {
            // The rebuilt address copies the contact, location and type, sets both default flags
            // to false, and passes whether the taxpayer id is non-null as the last argument.
            updateAddressUseCase(
                id, CreatedAddress(
                    ContactInfo(
                        contactInfo.phoneNumber,
                        contactInfo.companyName,
                        contactInfo.taxpayerId,
                        contactInfo.firstName,
                        contactInfo.lastName
                    ),
                    Location(
                        location.street, location.houseNumber, location.postCode, location.city, location.country
                    ),
                    type,
                    false,
                    false,
                    contactInfo.taxpayerId != null
                )
            )
        }
        if (!deleteAddressUseCase(id)) throw IllegalStateException("Delete address error")
    }

    private suspend fun checkAddressesEmpty() {

        if (addresses.value.isEmpty() && incompleteAddresses.value.isEmpty()) {
            emptyStateEvents.emit(true)
        } else {
            message.value = R.string.address_deleted_successfully_message
        }

        loadingCompleted.value = true
    }

    private fun removeAddressById(id: Int) {
        // Each list is copied and reassigned only when the id is present, so a flow emits only
        // when something is actually removed.
        incompleteAddresses.value.toMutableList().also { list ->
            list.find { it.id == id }?.let {
                list.remove(it)
                incompleteAddresses.value = list
            }
        }
        addresses.value.toMutableList().also { list ->
            list.find { it.id == id }?.let {
                list.remove(it)
                addresses.value = list
            }
        }
    }

    fun loadAddresses() {
        viewModelScope.launch {
            addresses.value = getAddressesUseCase()
            incompleteAddresses.value = getIncompleteAddressesUseCase()
        }
    }
}
