/*
 * Wraps a social login token string in a serializable value type.
 */
package app.user

import java.io.Serializable

data class SocialLoginToken(val value: String) : Serializable
