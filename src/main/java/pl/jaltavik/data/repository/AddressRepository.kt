package pl.jaltavik.data.repository

import pl.jaltavik.lib.domain.model.address.Address
import pl.jaltavik.lib.domain.model.address.Country
import pl.jaltavik.lib.domain.model.address.CreatedAddress
import pl.jaltavik.lib.domain.model.address.IncompleteAddress

/** The signed-in customer's saved addresses. */
interface AddressRepository {
    suspend fun getAddresses(): List<Address>

    /** Addresses that miss details the shop needs before they can be used. */
    suspend fun getIncompleteAddresses(): List<IncompleteAddress>

    /** The countries an address may be in. */
    suspend fun getAvailableCountries(): List<Country>

    suspend fun updateAddress(id: Int, address: CreatedAddress)

    /** False when the address could not be deleted. */
    suspend fun deleteAddress(id: Int): Boolean

    /** Saves a new address (its fields flat, as the create address form gives them); the saved one. */
    suspend fun createAddress(address: pl.jaltavik.base.common.core.model.CreatedAddress): Address
}
