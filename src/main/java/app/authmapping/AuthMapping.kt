package app.authmapping

import app.jalreno.ClubStatus
import app.jalreno.MembershipDetails
import app.mapper.toDomainAddress
import app.user.Email
import app.user.FirstName
import app.user.LastName
import app.user.User
import app.user.UserAddressId
import app.user.UserId
import com.valvotra.api.model.APIAccountExists
import com.valvotra.api.model.APIJalreNoType
import com.valvotra.api.model.APIRegistrationResponse
import com.valvotra.api.model.APIUser
import com.valvotra.api.model.APIUserCredential
import login2.UserCredentials
import mapping.toUserTokens

/** The session a sign-in hands back: the user's id and the token pair to store. */
fun APIUserCredential.toCredentialSession(): UserCredentials =
    UserCredentials(UserId(user.id.value), userTokens.toUserTokens())

fun APIRegistrationResponse.toRegistrationSession(): UserCredentials =
    UserCredentials(UserId(user.id.value), userTokens.toUserTokens())

fun APIAccountExists.accountExists(): Boolean = status.value

/**
 * The user as the app keeps it. Addresses the app cannot show are dropped; an unknown club type
 * gives no club data at all.
 */
fun APIUser.toUserModel(): User =
    User(
        id = UserId(id.value),
        email = email,
        firstName = firstName?.let { FirstName(it.value) },
        lastName = lastName?.let { LastName(it.value) },
        addresses = addresses.mapNotNull { it.toDomainAddress() },
        defaultDeliveryAddressId = defaultDeliveryAddressId?.let { UserAddressId(it.value) },
        defaultBillingAddressId = defaultBillingAddressId?.let { UserAddressId(it.value) },
        loyaltyCardNumber = loyaltyCardNumber?.value,
        clubData = jalreNoData?.let { club ->
            when (club.type) {
                APIJalreNoType.NOT_REGISTERED -> ClubStatus.NOT_REGISTERED
                APIJalreNoType.STANDARD -> ClubStatus.STANDARD
                APIJalreNoType.GOLD -> ClubStatus.GOLD
                APIJalreNoType.UNAVAILABLE -> ClubStatus.UNAVAILABLE
                APIJalreNoType.UNKNOWN_TYPE -> null
            }?.let { status ->
                MembershipDetails(
                    clubId = club.id,
                    email = club.email?.let { Email(it.value) },
                    type = status,
                    hasPhoneNumber = club.hasPhoneNumber,
                )
            }
        },
    )
