/*
 * Holds a user's account data, with defaults for most fields; withClubData returns a copy in which
 * only the club data is replaced.
 */
package app.user

import app.jalreno.MembershipDetails
import java.io.Serializable

data class User(
    val id: UserId, val email: String, val firstName: FirstName? = null, val lastName: LastName? = null,
    val addresses: List<AddressResult> = emptyList(), val defaultDeliveryAddressId: UserAddressId? = null,
    val defaultBillingAddressId: UserAddressId? = null, val dataValid: Boolean = true,
    val loyaltyCardNumber: String? = null, val clubData: MembershipDetails? = null
) : Serializable {

    /**
     * Passes the other fields by position in declaration order, so any new or reordered
     * constructor parameter must be matched here.
     */
    fun withClubData(data: MembershipDetails?): User {
        return User(
            id, email, firstName, lastName, addresses,
            defaultDeliveryAddressId, defaultBillingAddressId, dataValid, loyaltyCardNumber, data
        )
    }
}
