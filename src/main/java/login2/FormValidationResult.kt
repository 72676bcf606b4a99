package login2

/**
 * Outcome of a form the server checks (a registration): Success, or the form's field errors
 * (FormErrorFailure).
 */
abstract class FormValidationResult {
    object Success : FormValidationResult()
}
