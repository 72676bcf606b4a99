/*
 * Wraps the user endpoint and a local user data store for account and address operations. getUser
 * fetches fresh data, maps it, caches it in the store and returns it. getUserEmail and getUserName
 * read only that cached copy, so they show the state from the last getUser call. Address reads
 * fetch the full user data again each time and are not cached, while create, update and delete go
 * straight to the endpoint.
 */
package pl.jaltavik.data.repository

import account.UserRepository

import pl.jaltavik.data.repository.AddressRepository

import conversion.map

import kotlinx.coroutines.flow.first

import mapping.map

import pl.jaltavik.lib.domain.model.address.Address
import pl.jaltavik.lib.domain.model.address.Country
import pl.jaltavik.base.common.core.model.CreatedAddress
import pl.jaltavik.base.common.core.model.User
import pl.jaltavik.base.common.core.model.UserName
import pl.jaltavik.data.endpoint.UserEndpoint
import pl.jaltavik.data.proto.UserDataStore
import pl.jaltavik.lib.domain.model.address.IncompleteAddress
import pl.jaltavik.lib.domain.model.address.CreatedAddress as UpdatedAddress

import preferences.UserJwtRepository

class UserRepositoryImpl(
    private val userEndpoint: UserEndpoint,
    private val userDataStore: UserDataStore,
) : UserRepository, AddressRepository, UserJwtRepository {

    override suspend fun getUser(): User {
        val user = userEndpoint.getUserData().map()
        userDataStore.setUser(user)
        return user
    }

    /**
     * A null list gives an empty list, and null entries or entries whose mapping yields null are
     * dropped.
     */
    override suspend fun getAvailableCountries(): List<Country> {
        return userEndpoint
            .getCountries()
            ?.mapNotNull { it?.map() }
            ?: emptyList()
    }

    override suspend fun getAddresses(): List<Address> {
        val addresses: List<Address> = userEndpoint.getUserData().map().addresses
        // Only active addresses are returned, and inactive ones from the same response are
        // discarded.
        return addresses.filter { it.isActive }
    }

    override suspend fun getUserEmail(): String =
        userDataStore
            .getUser()
            .first()
            .email

    /**
     * Builds the name from the cached user, with the email passed in the first slot.
     */
    override suspend fun getUserName(): UserName = userDataStore
        .getUser()
        .first().let { user ->
            UserName(
                user.email,
                user.firstName,
                user.lastName,
            )
        }

    override suspend fun createAddress(address: CreatedAddress): Address {
        return userEndpoint.createNewAddress(address).map()
    }

    /** Fetched like getAddresses, not cached: the addresses that miss a detail the shop needs. */
    override suspend fun getIncompleteAddresses(): List<IncompleteAddress> =
        userEndpoint.getUserData().map().incompleteAddresses

    /**
     * Takes the lib domain CreatedAddress, imported as UpdatedAddress, while createAddress takes
     * the core model of the same name.
     */
    override suspend fun updateAddress(id: Int, address: UpdatedAddress) =
        userEndpoint.updateAddress(id, address)

    override suspend fun deleteAddress(id: Int): Boolean = userEndpoint.deleteAddress(id)
}
