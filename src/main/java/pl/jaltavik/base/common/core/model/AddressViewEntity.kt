/*
 * Carries the displayable fields of an address, and its helpers derive a company name, a full name
 * and whether a taxpayer id is filled, returning null or false when the data is incomplete.
 */
package pl.jaltavik.base.common.core.model

data class AddressViewEntity(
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

fun AddressViewEntity.getCompanyName(): String? =
        if (addressType == AddressType.COMPANY && companyName.isNullOrBlank().not()) companyName else null

fun AddressViewEntity.getUserName(): String? =
        if (firstName.isNullOrBlank().not() && lastName.isNullOrBlank().not()) "$firstName $lastName" else null

fun AddressViewEntity.hasFilledNIP(): Boolean {
    return if (this.addressType == AddressType.COMPANY)
        // A taxpayer id equal to the country code's name counts as unfilled, and private addresses
        // always give false.
        this.taxpayerId?.isNotBlank() == true && this.country.countryCode?.codeName != this.taxpayerId
    else false
}

/**
 * Arguments map to the constructor by position, so reordering either parameter list would swap
 * fields of the same type.
 */
fun Address.toAddressViewEntity() = AddressViewEntity(
        street, houseNumber, postCode, city, addressType, country, phoneNumber, companyName, taxpayerId, firstName, lastName
)
