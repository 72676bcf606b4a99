/*
 * Holds the fields for a new address. Only contact info, location and the VAT invoice flag must be
 * given; it otherwise defaults to a private, non-default address.
 */
package pl.jaltavik.lib.domain.model.address

data class CreatedAddress(
    val contactInfo: ContactInfo,
    val location: Location,
    val type: AddressType = AddressType.PRIVATE,
    val isDefaultShipping: Boolean = false,
    val isDefaultBilling: Boolean = false,
    val isInvoiceVat: Boolean,
    val addressTitle: String = "My new Address"
)
