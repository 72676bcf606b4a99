package app.user

import java.io.Serializable

data class CompanyUserAddress(
    val id: UserAddressId, val basicData: UserAddressData, val companyName: String?,
    val vatId: String, val addressHash: AddressHash
) : Serializable {

    fun formatWithVatId(vatIdLabel: String): String {
        // A null company name prints as the text "null" on the first line of the result.
        return "$companyName\n$vatIdLabel: $vatId\n${basicData.formatShippingLabel()}"
    }

}
