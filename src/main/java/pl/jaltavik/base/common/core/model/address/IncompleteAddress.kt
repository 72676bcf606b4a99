/*
 * Holds an address by its integer id, with every field but id and type nullable, and without the
 * isInvoiceVat and addressTitle fields that CreatedAddress has.
 */
package pl.jaltavik.base.common.core.model.address

data class IncompleteAddress
(
        val id: Int,
        val street: String?,
        val houseNumber: String?,
        val postCode: String?,
        val city: String?,
        val type: AddressType = AddressType.PRIVATE,
        val country: Country?,
        val phoneNumber: String?,
        val isDefaultShipping: Boolean?,
        val isDefaultBilling: Boolean?,
        val companyName: String?,
        val taxpayerId: String?,
        val firstName: String?,
        val lastName: String?
)
