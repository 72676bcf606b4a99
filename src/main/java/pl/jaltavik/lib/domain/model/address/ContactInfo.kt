/*
 * Contact details: phone number is required, while company, taxpayer and name fields may be null.
 */
package pl.jaltavik.lib.domain.model.address

data class ContactInfo(
    val phoneNumber: String,
    val companyName: String?,
    val taxpayerId: String?,
    val firstName: String?,
    val lastName: String?
)
