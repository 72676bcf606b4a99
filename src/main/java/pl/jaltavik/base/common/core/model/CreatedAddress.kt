/*
 * Carries the fields of a newly entered address. By default it is a private address, set as
 * neither the default shipping nor the default billing address, and titled "My new Address".
 * Company, tax and name fields may be null.
 */
package pl.jaltavik.base.common.core.model

data class CreatedAddress(
        val street: String,
        val houseNumber: String,
        val postCode: String,
        val city: String,
        val addressType: AddressType = AddressType.PRIVATE,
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
