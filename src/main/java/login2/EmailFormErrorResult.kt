/*
 * A LoginResult carrying an email error message, printed as FormErrorResult.
 */
package login2

data class EmailFormErrorResult(
    val emailErrorMessage: String
) : LoginResult() {
    override fun toString(): String = "FormErrorResult(emailErrorMessage=$emailErrorMessage)"
}
