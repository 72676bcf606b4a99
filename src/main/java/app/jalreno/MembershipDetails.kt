/*
 * Serializable membership record of an optional id and email, a required ClubStatus type and an
 * optional phone flag.
 */
package app.jalreno

import app.user.Email
import java.io.Serializable

data class MembershipDetails(
    val clubId: String?,
    val email: Email?,
    val type: ClubStatus,
    val hasPhoneNumber: Boolean?,
) : Serializable {
    override fun toString(): String =
        "JalreNoData(id=$clubId, email=$email, type=$type, hasPhoneNumber=$hasPhoneNumber)"
}
