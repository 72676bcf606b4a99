/*
 * Wraps the Apollo GraphQL client for customer account data: reading the customer and the country
 * list, and creating, updating and deleting saved addresses. Each method runs its request inside
 * callApi and then reads one field of the result, throwing EmptyResponseException when that field
 * is null, except deletion, which reports false instead. The two reads send an expiry header for
 * the HTTP cache. The three writes first ask the shared cacheInterceptor to remove the
 * "GetCustomer" entry. Two different CreatedAddress models are mapped into the same
 * CustomerAddressInput, one inline for creation and one through toInput for updates.
 */
package pl.jaltavik.data.endpoint

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import fragment.CustomerAddressFragment
import fragment.CustomerFragment
import java.util.concurrent.TimeUnit
import operation.CountriesQuery
import operation.CreateCustomerAddressMutation
import operation.CustomerQuery
import operation.DeleteCustomerAddressMutation
import operation.UpdateCustomerAddressMutation
import pl.jaltavik.base.common.core.exception.EmptyResponseException
import pl.jaltavik.base.common.core.model.CreatedAddress
import pl.jaltavik.data.apollo.callApi
import pl.jaltavik.data.apollo.CustomCachingHttpInterceptor
import type.CountryCodeEnum
import type.CustomerAddressInput

/**
 * Both collaborators are injected; cacheInterceptor is used only to drop the "GetCustomer" entry
 * before each mutation.
 */
class UserEndpoint(
    val apolloClient: ApolloClient,
    val cacheInterceptor: CustomCachingHttpInterceptor,
) {

    /**
     * Returns the customer fragment, or throws EmptyResponseException when the response has no
     * customer or no fragment.
     */
    suspend fun getUserData(): CustomerFragment {
        return callApi {
            // The expiry header is given in milliseconds, so ten minutes is sent as the string
            // "600000".
            apolloClient.query(CustomerQuery())
                .addHttpHeader(
                    "X-APOLLO-EXPIRE-TIMEOUT",
                    TimeUnit.MINUTES.toMillis(10).toString()
                )
                .execute()
        }
            .customer?.customerFragment
            ?: throw EmptyResponseException("Customer response is empty")
    }

    /**
     * A null countries field throws, but an empty list is returned as it is.
     */
    suspend fun getCountries(): List<CountriesQuery.Country> {
        return callApi {
            // 120 seconds is sent as "120000" milliseconds, a shorter cache lifetime than the
            // customer query's.
            apolloClient.query(CountriesQuery())
                .addHttpHeader(
                    "X-APOLLO-EXPIRE-TIMEOUT",
                    TimeUnit.SECONDS.toMillis(120).toString()
                )
                .execute()
        }
            .countries
            ?: throw EmptyResponseException("Countries response is empty")
    }

    /**
     * Builds the input from the core-model CreatedAddress. The single street string becomes a
     * one-element list, and the created address is read from customer.customerAddress in the
     * reply.
     */
    suspend fun createNewAddress(address: CreatedAddress): CustomerAddressFragment {
        // The removal sits inside the callApi block, so it runs on every attempt, just before the
        // mutation executes.
        return callApi {
            // The cached customer no longer matches once an address is added
            cacheInterceptor.removeFromCache("GetCustomer")
            // Every field is wrapped in Optional.Present, and updateLastShippingAddress is always sent as
            // true.
            apolloClient
                .mutation(
                    CreateCustomerAddressMutation(
                        CustomerAddressInput(
                            houseNumber = Optional.Present(address.houseNumber),
                            updateLastShippingAddress = Optional.Present(true),
                            addressTitle = Optional.Present(address.addressTitle),
                            addressTypeId = Optional.Present(address.addressType.code),
                            city = Optional.Present(address.city),
                            companyName = Optional.Present(address.companyName),
                            countryCode = Optional.Present(address.country.countryCode?.let {
                                // Maps the model's code name to the GraphQL enum by an explicit
                                // list. Any code that is not listed, for example "US", fails with
                                // IllegalStateException before any request is sent. A null
                                // countryCode skips the mapping and sends Optional.Present(null).
                                when (it.codeName) {
                                    "BE" -> CountryCodeEnum.BE
                                    "LT" -> CountryCodeEnum.LT
                                    "DE" -> CountryCodeEnum.DE
                                    "ES" -> CountryCodeEnum.ES
                                    "PL" -> CountryCodeEnum.PL
                                    "RO" -> CountryCodeEnum.RO
                                    "HR" -> CountryCodeEnum.HR
                                    "BG" -> CountryCodeEnum.BG
                                    "SK" -> CountryCodeEnum.SK
                                    "LV" -> CountryCodeEnum.LV
                                    "PT" -> CountryCodeEnum.PT
                                    "FR" -> CountryCodeEnum.FR
                                    "FI" -> CountryCodeEnum.FI
                                    "AT" -> CountryCodeEnum.AT
                                    "EE" -> CountryCodeEnum.EE
                                    "SI" -> CountryCodeEnum.SI
                                    "DK" -> CountryCodeEnum.DK
                                    "CZ" -> CountryCodeEnum.CZ
                                    "NL" -> CountryCodeEnum.NL
                                    "CH" -> CountryCodeEnum.CH
                                    "LU" -> CountryCodeEnum.LU
                                    "SE" -> CountryCodeEnum.SE
                                    "HU" -> CountryCodeEnum.HU
                                    "GR" -> CountryCodeEnum.GR
                                    "IT" -> CountryCodeEnum.IT
                                    "UA" -> CountryCodeEnum.UA
                                    else -> error("Unknown country code ${it.codeName}")
                                }
                            }),
                            firstName = Optional.Present(address.firstName),
                            isDefaultBilling = Optional.Present(address.isDefaultBilling),
                            isDefaultShipping = Optional.Present(address.isDefaultShipping),
                            lastName = Optional.Present(address.lastName),
                            postCode = Optional.Present(address.postCode),
                            street = Optional.Present(listOf(address.street)),
                            phoneNumber = Optional.Present(address.phoneNumber),
                            taxpayerId = Optional.Present(address.taxpayerId),
                        )
                    )
                )
                .execute()
        }
            .customer?.customerAddress
            ?: throw EmptyResponseException("Create address response is empty")
    }

    /**
     * Replaces the saved address [id] with [address]; the cached customer is dropped first, as on
     * creation. A reply without the saved address throws EmptyResponseException.
     */
    suspend fun updateAddress(id: Int, address: pl.jaltavik.lib.domain.model.address.CreatedAddress) {
        // The returned updatedAddressId is only checked for null and then discarded, so the method
        // returns Unit.
        callApi {
            cacheInterceptor.removeFromCache("GetCustomer")
            // The input comes from toInput below, which takes its fields from the location and
            // contactInfo parts of the domain model.
            apolloClient.mutation(UpdateCustomerAddressMutation(id, address.toInput())).execute()
        }
            .updatedAddressId
            ?: throw EmptyResponseException("Update address response is empty")
    }

    /** Whether the server deleted the saved address [id]; the cached customer is dropped first. */
    suspend fun deleteAddress(id: Int): Boolean {
        return callApi {
            cacheInterceptor.removeFromCache("GetCustomer")
            // The comparison with true turns both a null and a false deleteCustomerAddress into
            // false, so this method never throws EmptyResponseException.
            apolloClient.mutation(DeleteCustomerAddressMutation(id)).execute()
        }
            .deleteCustomerAddress == true
    }

    /**
     * Mirrors the creation mapping, but converts the country through CountryCodeEnum.valueOf,
     * which accepts any enum constant name and throws IllegalArgumentException for any other name.
     * updateLastShippingAddress is not set here.
     */
    private fun pl.jaltavik.lib.domain.model.address.CreatedAddress.toInput() = CustomerAddressInput(
        houseNumber = Optional.Present(location.houseNumber),
        addressTitle = Optional.Present(addressTitle),
        addressTypeId = Optional.Present(type.code),
        city = Optional.Present(location.city),
        companyName = Optional.Present(contactInfo.companyName),
        countryCode = Optional.Present(location.country.countryCode?.let { CountryCodeEnum.valueOf(it.codeName) }),
        firstName = Optional.Present(contactInfo.firstName),
        isDefaultBilling = Optional.Present(isDefaultBilling),
        isDefaultShipping = Optional.Present(isDefaultShipping),
        lastName = Optional.Present(contactInfo.lastName),
        postCode = Optional.Present(location.postCode),
        street = Optional.Present(listOf(location.street)),
        phoneNumber = Optional.Present(contactInfo.phoneNumber),
        taxpayerId = Optional.Present(contactInfo.taxpayerId),
    )
}
