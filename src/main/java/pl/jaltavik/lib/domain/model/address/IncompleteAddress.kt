/*
 * Holds an address with an integer id. Unlike CreatedAddress, its default shipping and billing
 * flags can be null.
 */
package pl.jaltavik.lib.domain.model.address

data class IncompleteAddress(
    val id: Int,
    val contactInfo: ContactInfo,
    val location: Location,
    val type: AddressType = AddressType.PRIVATE,
    val isDefaultShipping: Boolean?,
    val isDefaultBilling: Boolean?
)
