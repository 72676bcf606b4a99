/*
 * Holds one payment address. id, companyName, taxpayerId, firstName and lastName may be null, and
 * addressType defaults to PRIVATE when none is given.
 */
package pl.jaltavik.component.payment.domain.model

import pl.jaltavik.lib.domain.model.address.AddressType
import pl.jaltavik.lib.domain.model.address.Country

data class AddressEntity(
    val id: Int?,
    val street: String,
    val houseNumber: String,
    val postCode: String,
    val city: String,
    val addressType: AddressType = AddressType.PRIVATE,
    val country: Country,
    val phoneNumber: String,
    val companyName: String?,
    val taxpayerId: String?,
    val firstName: String?,
    val lastName: String?
)
