package pl.jaltavik.data.endpoint

import fragment.CustomerAddressFragment
import fragment.CustomerFragment
import java.util.concurrent.TimeUnit
import operation.CountriesQuery
import operation.CreateCustomerAddressMutation
import operation.CustomerQuery
import pl.jaltavik.base.common.core.exception.EmptyResponseException
import pl.jaltavik.base.common.core.model.CreatedAddress
import pl.jaltavik.data.apollo.callApi
import pl.jaltavik.data.apollo.CustomCachingHttpInterceptor
import type.CountryCodeEnum
import type.CustomerAddressInput
import w5.v_2

/**
 * Holds the client used for the queries and the mutation, and the interceptor whose cache is
 * cleared after an address is created.
 */
class UserEndpoint(
    val apolloClient: v5.b_2,
    val cacheInterceptor: CustomCachingHttpInterceptor,
) {

    /**
     * Returns the customer fragment, or throws EmptyResponseException when the response has no
     * customer.
     */
    suspend fun getUserData(): CustomerFragment {
        return callApi {
            // The header sets a ten-minute expiry for the cached customer response, so the same
            // data can be returned for up to 600000 ms unless "GetCustomer" is removed from the
            // cache first.
            c6.b_2.a(apolloClient.b(CustomerQuery()), 1)
                .a(
                    "X-APOLLO-EXPIRE-TIMEOUT",
                    TimeUnit.MINUTES.toMillis(10).toString()
                )
                .c()
        }
            .customer?.customerFragment
            ?: throw EmptyResponseException("Customer response is empty")
    }

    /**
     * A null countries list throws EmptyResponseException, while an empty list is returned as it
     * is.
     */
    suspend fun getCountries(): List<CountriesQuery.Country> {
        return callApi {
            // Countries are cached for 120 seconds, sent as the string "120000".
            c6.b_2.a(apolloClient.b(CountriesQuery()), 1)
                .a(
                    "X-APOLLO-EXPIRE-TIMEOUT",
                    TimeUnit.SECONDS.toMillis(120).toString()
                )
                .c()
        }
            .countries
            ?: throw EmptyResponseException("Countries response is empty")
    }

    /**
     * Creates the address and returns the new address fragment. A null customer or customerAddress
     * in the response throws EmptyResponseException.
     */
    suspend fun createNewAddress(address: CreatedAddress): CustomerAddressFragment {
        return callApi {
            // The cached customer no longer matches once an address is added
            cacheInterceptor.removeFromCache("GetCustomer")
            // Every field is wrapped in v_2.b_2, and updateLastShippingAddress is always sent as
            // true.
            apolloClient
                .a(
                    CreateCustomerAddressMutation(
                        CustomerAddressInput(
                            houseNumber = v_2.b_2(address.houseNumber),
                            updateLastShippingAddress = v_2.b_2(true),
                            addressTitle = v_2.b_2(address.addressTitle),
                            addressTypeId = v_2.b_2(address.addressType.code),
                            city = v_2.b_2(address.city),
                            companyName = v_2.b_2(address.companyName),
                            countryCode = v_2.b_2(address.country.countryCode?.let {
                                // Each name must have a CountryCodeEnum entry here; any other name
                                // throws IllegalStateException before the request is sent, and the
                                // cache entry removed above stays removed.
                                when (it.name) {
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
                                    else -> error("Unknown country code ${it.name}")
                                }
                            }),
                            firstName = v_2.b_2(address.firstName),
                            isDefaultBilling = v_2.b_2(address.isDefaultBilling),
                            isDefaultShipping = v_2.b_2(address.isDefaultShipping),
                            lastName = v_2.b_2(address.lastName),
                            postCode = v_2.b_2(address.postCode),
                            street = v_2.b_2(address.street.toList()),
                            phoneNumber = v_2.b_2(address.phoneNumber),
                            taxpayerId = v_2.b_2(address.taxpayerId),
                        )
                    )
                )
                .c()
        }
            .customer?.customerAddress
            ?: throw EmptyResponseException("Create address response is empty")
    }
}
