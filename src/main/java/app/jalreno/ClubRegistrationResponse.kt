/*
 * Pairs a MembershipDetails value with a nullable JoinStatus result.
 */
package app.jalreno

data class ClubRegistrationResponse(
    val data: MembershipDetails,
    val result: JoinStatus?,
) {
    override fun toString(): String =
        "JalreNoRegistrationResponse(data=$data, result=$result)"
}
