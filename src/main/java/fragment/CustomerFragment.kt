/*
 * Reads the signed-in customer from a decoded GraphQL response map, handing each address entry to
 * CustomerAddressFragment.read.
 */
package fragment

import graphql.list

/** The signed-in customer: e-mail, names and every saved address (`...CustomerAddressFragment`). */
data class CustomerFragment(
    val uuid: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val addresses: List<CustomerAddressFragment?>?,
    val defaultShippingAddressId: Int?,
    val defaultBillingAddressId: Int?,
) {
    companion object {
        /**
         * The address fragment's definition is appended, so a query that includes this text also
         * defines the spread it uses.
         */
        const val FRAGMENT = "fragment CustomerFragment on Customer { uuid email firstName lastName " +
            "addresses { ...CustomerAddressFragment } defaultShippingAddressId defaultBillingAddressId } " +
            CustomerAddressFragment.FRAGMENT

        /**
         * A null address entry stays null in the list. The two default address ids are read as
         * Numbers and truncated to Int.
         */
        @Suppress("UNCHECKED_CAST")
        fun read(customer: Map<String, Any?>) = CustomerFragment(
            customer["uuid"] as String?,
            customer["email"] as String?,
            customer["firstName"] as String?,
            customer["lastName"] as String?,
            customer.list("addresses")?.map { (it as Map<String, Any?>?)?.let(CustomerAddressFragment::read) },
            (customer["defaultShippingAddressId"] as Number?)?.toInt(),
            (customer["defaultBillingAddressId"] as Number?)?.toInt(),
        )
    }
}
