/*
 * Reset-password target holding a numeric client id and its token.
 */
package app.address

data class ResetPasswordDestination(
    val clientId: Int,
    val token: String
) : CustomDestination()
