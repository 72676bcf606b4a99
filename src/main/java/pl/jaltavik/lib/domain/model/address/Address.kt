/*
 * Address record with contact info, location, type, active flag and default shipping and billing
 * flags.
 */
package pl.jaltavik.lib.domain.model.address

data class Address(
    val id: Int,
    val isActive: Boolean = true,
    val contactInfo: ContactInfo,
    val location: Location,
    val type: AddressType = AddressType.PRIVATE,
    val isDefaultShipping: Boolean,
    val isDefaultBilling: Boolean
)
