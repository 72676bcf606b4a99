/*
 * A LoginFailure carrying a password error message, printed as FormFailure.
 */
package login2

data class PasswordFormFailure(
    val passwordErrorMessage: String,
) : LoginFailure() {
    override fun toString(): String = "FormFailure(passwordErrorMessage=$passwordErrorMessage)"
}
