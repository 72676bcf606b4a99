package app.user

import java.io.Serializable

data class CompanyUserAddress(
    val id: UserAddressId, val basicData: UserAddressData, val companyName: String?,
    val vatId: String, val addressHash: AddressHash
) : Serializable {

    fun formatWithVatId(vatIdLabel: String): String {
        // A null company name leaves the first line of the result empty.
        return "${companyName.orEmpty()}\n$vatIdLabel: $vatId\n${basicData.formatShippingLabel()}"
    }

}
