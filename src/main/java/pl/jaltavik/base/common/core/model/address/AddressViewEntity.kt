/*
 * Holds the display copy of Address without id, active and default flags, with helpers that derive
 * a company name, a full name and the taxpayer check; toAddressViewEntity copies the fields
 * across.
 */
package pl.jaltavik.base.common.core.model.address

data class AddressViewEntity(
    val street: String,
    val houseNumber: String,
    val postCode: String,
    val city: String,
    val type: AddressType = AddressType.PRIVATE,
    val country: Country,
    val phoneNumber: String,
    val companyName: String?,
    val taxpayerId: String?,
    val firstName: String?,
    val lastName: String?
)

fun AddressViewEntity.getCompanyName(): String? {
    /**
     * A company name set on a non-COMPANY address is ignored, and a blank one gives null.
     */
    if (type == AddressType.COMPANY) {
        return if (companyName.isNullOrBlank()) {
            null
        } else {
            companyName
        }
    } else {
        return null
    }
}

fun AddressViewEntity.getUserFullName(): String? {
    // Both parts must be non-blank: first "A" and last "B" give "A B", a blank last name gives
    // null.
    return if (firstName.isNullOrBlank() || lastName.isNullOrBlank()) {
        null
    } else {
        firstName + " " + lastName
    }
}

/**
 * Sprawdza czy dane adresowe maja prawidłowy taxpayer identifier.
 */
fun AddressViewEntity.hasFilledTaxpayerIdentifier(): Boolean {
    // Same rule as the Address version, so both types agree for the same data.
    return if (this.type == AddressType.COMPANY &&
        !this.taxpayerId.isNullOrBlank() &&
        country.countryCode?.codeName != this.taxpayerId) {
        true
    }
    else {
        false
    }
}

fun Address.toAddressViewEntity() = AddressViewEntity(
    street = this.street,
    houseNumber = this.houseNumber,
    postCode = this.postCode,
    city = this.city,
    type = this.type,
    country = this.country,
    phoneNumber = this.phoneNumber,
    companyName = this.companyName,
    taxpayerId = this.taxpayerId,
    firstName = this.firstName,
    lastName = this.lastName

)
