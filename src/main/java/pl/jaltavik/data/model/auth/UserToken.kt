/*
 * Pairs a token with its expiration time, both held as strings.
 */
package pl.jaltavik.data.model.auth

internal data class UserToken(
    val token: String,
    val expirationTime: String
)
