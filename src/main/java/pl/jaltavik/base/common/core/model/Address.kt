package pl.jaltavik.base.common.core.model

/** An order's delivery address has no saved id (0) and also gives its state and the server's formatted lines. */
data class Address(
        val id: Int = 0,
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
        val taxpayerId: String? = null,
        val firstName: String?,
        val lastName: String?,
        val state: String = "",
        val formattedAdrrInfo: String = "",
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
