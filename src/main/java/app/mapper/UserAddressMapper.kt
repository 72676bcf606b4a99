/*
 * Builds the API create-address request from a checkout AddressSource. The basic data is converted
 * with toBasicData, and the type enum is set to match the chosen wrapper.
 */
package app.mapper

import addresses.toBasicData
import checkout2.AddressSource
import checkout2.Company
import checkout2.Personal
import com.valvotra.api.model.APICreateCompanyUserAddress
import com.valvotra.api.model.APICreatePersonalUserAddress
import com.valvotra.api.model.APICreateUserAddress
import com.valvotra.api.model.APIUserAddressType

fun AddressSource.toCreateUserAddress(): APICreateUserAddress {
    // The Personal and Company here are the checkout types, and each one maps to its own wrapper.
    return when (this) {
        is Personal -> APICreateUserAddress.Personal(
            value = APICreatePersonalUserAddress(
                type = APIUserAddressType.PERSONAL,
                basicData = this.basicData.toBasicData()
            )
        )

        is Company -> APICreateUserAddress.Company(
            value = APICreateCompanyUserAddress(
                type = APIUserAddressType.COMPANY,
                basicData = this.basicData.toBasicData(),
                companyName = this.companyName,
                vatId = this.vatId
            )
        )
    }
}
