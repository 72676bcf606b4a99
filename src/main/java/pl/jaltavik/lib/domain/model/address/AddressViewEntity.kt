/*
 * Address view built from contact info, location and type, with derived fields for display and
 * taxpayer checks.
 */
package pl.jaltavik.lib.domain.model.address

data class AddressViewEntity(
    val contactInfo: ContactInfo,
    val location: Location,
    val type: AddressType = AddressType.PRIVATE
) {
    /**
     * Null unless the type is COMPANY and companyName is non-blank.
     */
    val companyNameOrNull: String?
        get() =
            if (type == AddressType.COMPANY && contactInfo.companyName.isNullOrBlank().not())
                contactInfo.companyName

            else null

    /**
     * Both names must be non-blank; they are joined with one space, so "A" and "B" give "A B".
     */
    val userFullNameOrNull: String?
        get() =
            if (contactInfo.firstName.isNullOrBlank()
                    .not() && contactInfo.lastName.isNullOrBlank().not()
            )
                "${contactInfo.firstName} ${contactInfo.lastName}"
            else null


    /**
     * True only for a company address whose taxpayer id is non-blank and differs from the country
     * code name; a null code name counts as different, and taxpayerId "PL" with code name "PL"
     * gives false.
     */
    fun toHasFilledTaxpayerIdentifier(): Boolean =
        type == AddressType.COMPANY
                && contactInfo.taxpayerId.isNullOrBlank().not()
                && location.country.countryCode?.codeName != contactInfo.taxpayerId
}
