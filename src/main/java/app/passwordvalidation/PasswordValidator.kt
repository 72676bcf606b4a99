/*
 * Turns a password and its focus state into an input style plus condition messages. Both paths
 * check requirements with PasswordRequirementChecker, then differ in how unmet conditions are
 * shown.
 */
package app.passwordvalidation

import app.passwordvalidation2.MessageSeverity
import inputstyle.PasswordInputStyle
import passwordrequirements.PasswordRequirementChecker

object PasswordValidator {

    /**
     * Preset result with ERROR style and all three conditions ERROR, built without any input.
     */
    val errorResult = ValidationResult(
        PasswordInputStyle.ERROR,
        PasswordConditionMessages(
            minLengthState = MessageSeverity.ERROR,
            lettersSizeState = MessageSeverity.ERROR,
            digitsOrSpecialCharactersState = MessageSeverity.ERROR
        )
    )

    fun validate(inputValue: String, isFocused: Boolean): ValidationResult {
        return if (isFocused) {
            validateOnFocus(inputValue)
        } else {
            validateOnUnfocus(inputValue)
        }
    }

    fun validateOnFocus(inputValue: String): ValidationResult {
        val satisfiedRequirements = PasswordRequirementChecker.check(inputValue)
        // While focused, unmet conditions stay UNDONE and the style is always FOCUS, so no error
        // appears while typing.
        val conditionMessages = PasswordConditionMessages(satisfiedRequirements, MessageSeverity.UNDONE)
        return ValidationResult(PasswordInputStyle.FOCUS, conditionMessages)
    }

    private fun validateOnUnfocus(inputValue: String): ValidationResult {
        val satisfiedRequirements = PasswordRequirementChecker.check(inputValue)
        // An empty field left unfocused keeps unmet conditions UNDONE and gets BASE style, but a
        // non-empty one missing digits and special characters gets ERROR there and ERROR style.
        val invalidConditionState = if (inputValue.isEmpty()) MessageSeverity.UNDONE else MessageSeverity.ERROR
        val conditionMessages =
            PasswordConditionMessages(satisfiedRequirements, invalidConditionState)
        val inputStyleVariant = if (conditionMessages.hasErrorCondition()) {
            PasswordInputStyle.ERROR
        } else {
            PasswordInputStyle.BASE
        }
        return ValidationResult(inputStyleVariant, conditionMessages)
    }
}
