package pl.jaltavik.address.presentation.updateaddress

import pl.jaltavik.base.common.core.model.ValidatedField
import pl.jaltavik.lib.domain.model.address.AddressType
import pl.jaltavik.lib.domain.model.address.Country

/** The address form's fields with their rules, the chosen country and the default flags. */
data class UpdateAddressFormState(
    val firstName: ValidatedField,
    val lastName: ValidatedField,
    val street: ValidatedField,
    val postCode: ValidatedField,
    val houseNumber: ValidatedField,
    val city: ValidatedField,
    val phoneNumber: ValidatedField,
    val companyName: ValidatedField,
    val taxpayer: ValidatedField,
    val type: AddressType = AddressType.PRIVATE,
    val country: Country,
    val isDefaultShipping: Boolean,
    val isDefaultBilling: Boolean,
    val showUseDifferentAddressForInvoice: Boolean = false,
)
