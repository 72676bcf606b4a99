package registration

import app.jalreno.ClubRegistrationResponse
import app.jalreno.ClubStatus
import app.jalreno.JoinStatus
import app.jalreno.MembershipDetails
import app.user.Email
import com.valvotra.api.model.APIJalreNoRegistrationResult
import com.valvotra.api.model.APIJalreNoType
import com.valvotra.api.model.APIRegisterResponse

/**
 * The club registration reply as the app reads it. The club data maps as the user's does; with a
 * club type the app does not know there is no data, and so no reply.
 */
fun APIRegisterResponse.toRegisterResult(): ClubRegistrationResponse? {
    val club = jalreNoData
    val status = when (club.type) {
        APIJalreNoType.NOT_REGISTERED -> ClubStatus.NOT_REGISTERED
        APIJalreNoType.STANDARD -> ClubStatus.STANDARD
        APIJalreNoType.GOLD -> ClubStatus.GOLD
        APIJalreNoType.UNAVAILABLE -> ClubStatus.UNAVAILABLE
        APIJalreNoType.UNKNOWN_TYPE -> return null
    }
    val joinStatus = when (result) {
        APIJalreNoRegistrationResult.JOINED -> JoinStatus.Joined
        APIJalreNoRegistrationResult.CONNECTED -> JoinStatus.Connected
        APIJalreNoRegistrationResult.UNKNOWN_TYPE -> null
    }
    return ClubRegistrationResponse(MembershipDetails(club.id, club.email?.let { Email(it.value) }, status, club.hasPhoneNumber), joinStatus)
}
