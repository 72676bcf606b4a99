/*
 * Holds one delivery point's data and builds a display address from its optional street, post code
 * and city fields.
 */
package checkout2

import java.io.Serializable

data class DeliveryPointDetails(
    val id: DeliveryPointId,
    val name: String?,
    val street: String?,
    val postCode: String?,
    val city: String?,
    val locationDescription: String?,
    val longitude: String,
    val latitude: String,
    val openingHours: String?,
) : Serializable {
    val formatAddress: String?
        get() {
            // The post code is prefixed only when both it and the city are non-empty, so "12345"
            // and "Springfield" give "12345 Springfield", and a post code without a city is
            // dropped.
            val goodCity = city?.takeIf { it.isNotEmpty() && !postCode.isNullOrEmpty() }?.let { "$postCode $it" }
                ?: city?.takeIf { it.isNotEmpty() }

            // Returns null when both parts are empty, so callers must handle a point with no
            // address.
            return when {
                !street.isNullOrEmpty() && !goodCity.isNullOrEmpty() -> {
                    "${street}, $goodCity"
                }
                !street.isNullOrEmpty() -> street
                !goodCity.isNullOrEmpty() -> goodCity
                else -> null
            }
        }
}
