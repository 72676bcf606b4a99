/*
 * Pairs a user id with the authentication tokens of its session.
 */
package login2

import auth.AuthTokens
import app.user.UserId

data class UserCredentials(
    val userId: UserId,
    val sessionTokens: AuthTokens,
)
