/*
 * Per-country form settings: phone and VAT prefixes, post code mask, input types and city entry
 * style.
 */
package addressform

data class AddressFormConfiguration(
    val countryPhonePrefix: String,
    val cityComponentType: CityComponentType,
    val vatIdPrefix: String?,
    val inputTypes: InputTypes,
    val countryCode: String,
    val postCodeMask: String?,
    val showPostCodePlacesLink: Boolean
)
