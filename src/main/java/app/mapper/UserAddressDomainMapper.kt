/*
 * Converts an API user address into a domain AddressResult, wrapping company and personal
 * addresses in Company or Personal. Null is returned when the type is unknown or the basic data
 * cannot be converted.
 */
package app.mapper

import addresses.toUserAddressData
import app.user.AddressHash
import app.user.AddressResult
import app.user.Company
import app.user.CompanyUserAddress
import app.user.Personal
import app.user.PersonalUserAddress
import com.valvotra.api.model.APIUserAddress
import identifiers.toUserAddressId

fun APIUserAddress.toDomainAddress(): AddressResult? {
    return when (this) {

        is APIUserAddress.Company ->
            value
                .let {
                    CompanyUserAddress(
                        basicData = it.basicData.toUserAddressData() ?: return null,
                        id = it.id.toUserAddressId(),
                        addressHash = AddressHash(it.addressHash?.value ?: it.id.value),
                        companyName = it.companyName,
                        vatId = it.vatId
                    )
                }
                .let(::Company)

        is APIUserAddress.Personal ->
            value
                .let {
                    PersonalUserAddress(
                        basicData = it.basicData.toUserAddressData() ?: return null,
                        id = it.id.toUserAddressId(),
                        addressHash = AddressHash(it.addressHash?.value ?: it.id.value)
                    )
                }
                .let(::Personal)

        // An unrecognised API address type yields null rather than an error.
        APIUserAddress.UnknownType -> null
    }
}
