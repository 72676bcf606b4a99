/*
 * Turns an address into the map sent as a mutation's input. Every field is an Optional, and only
 * Present ones reach the map. Absent therefore leaves the key out, while Present(null) sends an
 * explicit null. An enum value such as the country is sent by its name.
 */
package type

import com.apollographql.apollo.api.Optional

/** A customer address as the address mutations take it; an absent field is left out of the request. */
data class CustomerAddressInput(
    val houseNumber: Optional<String?> = Optional.Absent,
    val updateLastShippingAddress: Optional<Boolean?> = Optional.Absent,
    val addressTitle: Optional<String?> = Optional.Absent,
    val addressTypeId: Optional<String?> = Optional.Absent,
    val city: Optional<String?> = Optional.Absent,
    val companyName: Optional<String?> = Optional.Absent,
    val countryCode: Optional<CountryCodeEnum?> = Optional.Absent,
    val firstName: Optional<String?> = Optional.Absent,
    val isDefaultBilling: Optional<Boolean?> = Optional.Absent,
    val isDefaultShipping: Optional<Boolean?> = Optional.Absent,
    val lastName: Optional<String?> = Optional.Absent,
    val postCode: Optional<String?> = Optional.Absent,
    val street: Optional<List<String?>?> = Optional.Absent,
    val phoneNumber: Optional<String?> = Optional.Absent,
    val taxpayerId: Optional<String?> = Optional.Absent,
) {
    /** The JSON object sent as the input variable: the present fields, the country by its name. */
    fun toMap(): Map<String, Any?> = buildMap {
        fun put(name: String, value: Optional<*>) {
            // Examples: countryCode = Present(PL) puts "countryCode" to "PL", Present(null) puts
            // null, and Absent adds nothing. A street list is stored as the list itself.
            if (value is Optional.Present) put(name, value.value.let { if (it is Enum<*>) it.name else it })
        }
        // Each key matches its field's name. buildMap keeps insertion order, so the map iterates
        // in this order.
        put("houseNumber", houseNumber)
        put("updateLastShippingAddress", updateLastShippingAddress)
        put("addressTitle", addressTitle)
        put("addressTypeId", addressTypeId)
        put("city", city)
        put("companyName", companyName)
        put("countryCode", countryCode)
        put("firstName", firstName)
        put("isDefaultBilling", isDefaultBilling)
        put("isDefaultShipping", isDefaultShipping)
        put("lastName", lastName)
        put("postCode", postCode)
        put("street", street)
        put("phoneNumber", phoneNumber)
        put("taxpayerId", taxpayerId)
    }
}
