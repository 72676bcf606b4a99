/*
 * Holds one stored address with its default shipping and billing flags, and checks whether a
 * company address carries a usable taxpayer identifier.
 */
package pl.jaltavik.base.common.core.model.address

data class Address(
    val id: Int,
    val isActive: Boolean = true,
    val street: String,
    val houseNumber: String,
    val postCode: String,
    val city: String,
    val type: AddressType = AddressType.PRIVATE,
    val country: Country,
    val phoneNumber: String,

    val isDefaultShipping: Boolean,
    val isDefaultBilling: Boolean,
    val companyName: String?,
    val taxpayerId: String?,
    val firstName: String?,
    val lastName: String?

)

/**
 * Sprawdza czy dane adresowe maja prawidłowy taxpayer identifier.
 */
fun Address.hasFilledTaxpayerIdentifier(): Boolean {
    /**
     * True only for a COMPANY address whose non-blank taxpayerId differs from the country's code
     * name; a null countryCode compares as null, so any non-blank id passes.
     */
    return if (this.type == AddressType.COMPANY &&
        !this.taxpayerId.isNullOrBlank() &&
        country.countryCode?.codeName != this.taxpayerId
    ) {
        true
    } else {
        false
    }
}
