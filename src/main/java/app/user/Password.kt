package app.user

/**
 * User's password.
 */
data class Password(val value: String)
