/*
 * Immutable value pairing a country string with an enabled flag.
 */
package pl.jaltavik.data.model.sociallogins

data class SocialLoginsConfig(
    val country: String,
    val enabled: Boolean
)
