/*
 * Groups a street, house number, post code and city with their Country.
 */
package pl.jaltavik.lib.domain.model.address

data class Location(
    val street: String,
    val houseNumber: String,
    val postCode: String,
    val city: String,
    val country: Country
)
