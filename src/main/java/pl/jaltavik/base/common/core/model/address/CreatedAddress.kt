/*
 * Holds an address that has no id field; street, house number, post code, city, country and phone
 * number are required, while type, both default flags and the title fall back to defaults.
 */
package pl.jaltavik.base.common.core.model.address

data class CreatedAddress
(
        val street: String,
        val houseNumber: String,
        val postCode: String,
        val city: String,
        val type: AddressType = AddressType.PRIVATE,
        val country: Country,
        val phoneNumber: String,
        val isDefaultShipping: Boolean = false,
        val isDefaultBilling: Boolean = false,
        val companyName: String?,
        val taxpayerId: String?,
        val isInvoiceVat: Boolean,
        val firstName: String?,
        val lastName: String?,
        val addressTitle: String = "My new Address"
)
