/*
 * Holds an in-store pickup point and joins its optional street, building number, local number,
 * post code and city into one display address, or null when none of them are non-empty.
 */
package checkout2

import java.io.Serializable

data class InstorePointDetails(
    val id: DeliveryPointId,
    val name: String,
    val street: String?,
    val buildingNumber: String?,
    val localNumber: String?,
    val postCode: String?,
    val city: String?,
) : Serializable {
    val formatAddress: String?
        get() {
            // Building and local numbers become "12/3" when both are non-empty. Otherwise,
            // whichever one is non-empty is used alone.
            val localAndBuildingNumber = buildingNumber?.takeIf { it.isNotEmpty() && !localNumber.isNullOrEmpty() }
                ?.let { "$it/$localNumber" }
                ?: buildingNumber?.takeIf { it.isNotEmpty() }
                ?: localNumber?.takeIf { it.isNotEmpty() }

            // The number is appended only when the street is non-empty, so a number without a
            // street is dropped, and "Main" with "12/3" gives "Main 12/3".
            val streetAndNumber = street?.takeIf { it.isNotEmpty() && !localAndBuildingNumber.isNullOrEmpty() }
                ?.let { "$it $localAndBuildingNumber" }
                ?: street?.takeIf { it.isNotEmpty() }

            val goodCity = city?.takeIf { it.isNotEmpty() && !postCode.isNullOrEmpty() }
                ?.let { "$postCode $it" }
                ?: city?.takeIf { it.isNotEmpty() }

            // Joins the parts as "Main 12/3, 12345 Springfield" when both exist, uses either one
            // alone otherwise, and returns null when neither exists.
            return when {
                !streetAndNumber.isNullOrEmpty() && !goodCity.isNullOrEmpty() -> {
                    "${streetAndNumber}, $goodCity"
                }
                !streetAndNumber.isNullOrEmpty() -> streetAndNumber
                !goodCity.isNullOrEmpty() -> goodCity
                else -> null
            }
        }
}
