/*
 * Holds the registration form's state and derives the register button's state from it.
 * withServerErrors folds a server password error and per-agreement errors into a copy. It then
 * always finishes through updateRegisterButtonState, so the button is disabled whenever the
 * password or any checkbox carries an error.
 */
package register

import button.ButtonState
import com.valvotra.thesign.resources.Label
import com.valvotra.thesign.resources.LabelDefaults
import app.measure.LabelFactory
import app.passwordvalidation2.MessageSeverity
import inputstyle.PasswordInputStyle
import app.passwordvalidation.PasswordConditionMessages
import app.passwordvalidation.PasswordValidationMessageViewEntity
import pl.jaltavik.eobuwieapp.R
import snackbar.SnackbarState
import validation.ValidationItem

data class RegisterScreenState(
    val email: String,
    val passwordInputStyle: PasswordInputStyle,
    val passwordInputText: String,
    val conditionMessages: PasswordConditionMessages,
    val agreementCheckboxes: List<RegisterAgreementCheckbox>,
    val registerButtonState: ButtonState,
    val requiredAgreementText: String,
    val snackbarState: SnackbarState?,
    val isSocialRegister: Boolean
) {

    val requiredFieldError: Label = LabelDefaults.fromResource(R.string.common_error_required_field)

    fun updateRegisterButtonState(): RegisterScreenState {
        // The password counts as failing when its style is ERROR or conditionMessages reports an
        // error condition; a server error in withServerErrors sets both.
        val passwordHasError = passwordInputStyle == PasswordInputStyle.ERROR ||
            conditionMessages.hasErrorCondition()
        val checkboxesErrors = agreementCheckboxes.any { it.errorMessage != null }
        // Either error disables the button, and a state with neither is ACTIVE; whether the
        // required boxes are checked is not consulted here.
        val state = when {
            passwordHasError -> ButtonState.DISABLED
            checkboxesErrors -> ButtonState.DISABLED
            else -> ButtonState.ACTIVE
        }
        return copy(registerButtonState = state)
    }

    fun withServerErrors(
        serverError: String?,
        agreementErrors: ArrayList<ValidationItem>?
    ): RegisterScreenState {
        var newState: RegisterScreenState = this
        if (serverError != null) {
            // A server error replaces all existing condition messages with a single ERROR-severity
            // entry keyed by BACKEND_VALIDATION_ERROR.
            newState = newState.copy(
                passwordInputStyle = PasswordInputStyle.ERROR,
                conditionMessages = PasswordConditionMessages(
                    mapOf(
                        AdditionalPriceDataViewEntity.BACKEND_VALIDATION_ERROR to
                            PasswordValidationMessageViewEntity(
                                LabelFactory.fromText(serverError),
                                null,
                                null,
                                MessageSeverity.ERROR
                            )
                    )
                )
            )
        }
        if (agreementErrors != null) {
            // Each checkbox is matched by agreementId against an error's target id, and the
            // error's first message becomes its error; with no match or no messages, the checkbox
            // keeps its current error message.
            val newAgreements = newState.agreementCheckboxes.map { checkbox ->
                val agreementError = agreementErrors.find { it.target?.id == checkbox.agreementId }
                val checkboxError = agreementError?.messages?.firstOrNull()
                if (agreementError != null && checkboxError != null) {
                    checkbox.copy(errorMessage = LabelFactory.fromText(checkboxError))
                } else {
                    checkbox
                }
            }
            newState = newState.copy(agreementCheckboxes = newAgreements)
        }
        return newState.updateRegisterButtonState()
    }
}
