/*
 * Turns one customer address from a decoded GraphQL response map into a typed record. FRAGMENT is
 * the selection text sent with queries, and read looks up each selected field by the same name, so
 * a field added to one must also be added to the other.
 */
package fragment

import graphql.list

/** A saved customer address as the server sends it; a field the customer never gave is null. */
data class CustomerAddressFragment(
    val id: Int,
    val isActive: Boolean?,
    val street: List<String?>?,
    val houseNumber: String?,
    val postCode: String?,
    val city: String?,
    val countryCode: String?,
    val phoneNumber: String?,
    val companyName: String?,
    val taxpayerId: String?,
    val firstName: String?,
    val lastName: String?,
    val addressTypeId: String?,
    val isDefaultShipping: Boolean?,
    val isDefaultBilling: Boolean?,
) {
    companion object {
        const val FRAGMENT = "fragment CustomerAddressFragment on CustomerAddress { id isActive street houseNumber postCode " +
            "city countryCode phoneNumber companyName taxpayerId firstName lastName addressTypeId isDefaultShipping isDefaultBilling }"

        /**
         * The id must be present and numeric, or read throws. Every other field uses a nullable
         * cast, so a missing or null key gives null, but a value of the wrong type throws
         * ClassCastException. Going through Number accepts whatever numeric type the parser
         * produced, and toInt then truncates it.
         */
        fun read(address: Map<String, Any?>) = CustomerAddressFragment(
            (address["id"] as Number).toInt(),
            address["isActive"] as Boolean?,
            address.list("street")?.map { it as String? },
            address["houseNumber"] as String?,
            address["postCode"] as String?,
            address["city"] as String?,
            address["countryCode"] as String?,
            address["phoneNumber"] as String?,
            address["companyName"] as String?,
            address["taxpayerId"] as String?,
            address["firstName"] as String?,
            address["lastName"] as String?,
            address["addressTypeId"] as String?,
            address["isDefaultShipping"] as Boolean?,
            address["isDefaultBilling"] as Boolean?,
        )
    }
}
