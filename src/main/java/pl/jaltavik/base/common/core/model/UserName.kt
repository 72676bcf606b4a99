/*
 * Carries an email and nullable first and last names, with no defaults, unlike User.
 */
package pl.jaltavik.base.common.core.model

data class UserName(
    val email: String,
    val firstName: String?,
    val lastName: String?
)
