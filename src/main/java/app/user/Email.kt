package app.user

import java.io.Serializable

/**
 * User's email.
 */
data class Email(val value: String) : Serializable
