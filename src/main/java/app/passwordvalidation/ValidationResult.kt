/*
 * Pairs the field's style with its per-condition messages for rendering.
 */
package app.passwordvalidation

import inputstyle.PasswordInputStyle

data class ValidationResult(
    val inputStyleVariant: PasswordInputStyle,
    val conditionMessages: PasswordConditionMessages
)
