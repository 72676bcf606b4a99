package pl.jaltavik.base.common.core.model

data class Address(
        val id: Int,
        val isActive: Boolean = true,
        val street: String,
        val houseNumber: String,
        val postCode: String,
        val city: String,
        val addressType: AddressType = AddressType.PRIVATE,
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
 * Counts as filled only for company addresses with a non-blank taxpayer id that differs from the
 * country code name, so an id equal to that code name counts as empty.
 */
fun Address.hasFilledNIP(): Boolean {
    return if (this.addressType == AddressType.COMPANY)
        this.taxpayerId?.isNotBlank() == true && this.country.countryCode?.codeName != this.taxpayerId
    else false
}
