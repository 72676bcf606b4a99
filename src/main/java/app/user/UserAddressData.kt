/*
 * Holds one postal address with its recipient and phone number, and builds display strings from
 * it: the full name, the building and local number, a name block and a three-line shipping label.
 */
package app.user

import java.io.Serializable

data class UserAddressData(
    val firstName: String, val lastName: String, val phoneNumber: PhoneNumber,
    val street: String, val buildingNumber: String, val localNumber: String?,
    val postCode: String, val city: String, val country: String
) : Serializable {
    /**
     * Full name is the first and last name separated by a space.
     */
    val fullName: String
        get() = "$firstName $lastName"

    val buildingAndLocalNumber: String
        get() {
            val localNum = localNumber
            // A null or empty local number gives just the building number, such as "12"; a local
            // number of "5" gives "12/5".
            return if (localNum == null || localNum.isEmpty()) buildingNumber else "$buildingNumber/$localNum"
        }

    val addressBlockWithName: String
        get() = "$fullName\n$street $buildingAndLocalNumber"

    fun formatShippingLabel(): String {
        return "${street} ${buildingAndLocalNumber}\n${postCode} $city\n${phoneNumber.value}"
    }

}
