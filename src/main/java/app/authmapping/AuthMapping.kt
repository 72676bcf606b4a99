package app.authmapping

import app.user.User
import checkoutmapping.toUser
import app.user.UserId
import com.valvotra.api.model.APIAccountExists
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

/** The user as the app keeps it: the same mapping as the checkout reply's user. */
fun APIUser.toUserModel(): User = toUser()
