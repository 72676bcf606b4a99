/*
 * Calls PasswordValidator.validate with focused and unfocused input and compares the input style
 * and the three requirement states it returns.
 */
package app.passwordvalidation

import app.passwordvalidation2.MessageSeverity
import inputstyle.PasswordInputStyle
import org.junit.Assert.assertEquals
import org.junit.Test

class PasswordValidatorTest {
    /**
     * Lists the severity of each requirement in the map's iteration order.
     */
    private fun states(result: ValidationResult) =
        result.conditionMessages.validationMessageStates.values.map { it.state }

    @Test
    fun leavingTheFieldMarksUnmetRequirementsAsErrors() {
        val weak = PasswordValidator.validate("abc", isFocused = false)
        assertEquals(PasswordInputStyle.ERROR, weak.inputStyleVariant)
        assertEquals(listOf(MessageSeverity.ERROR, MessageSeverity.ERROR, MessageSeverity.ERROR), states(weak))

        // "Abcdefg!" meets all three requirements, so the style stays BASE.
        val strong = PasswordValidator.validate("Abcdefg!", isFocused = false)
        assertEquals(PasswordInputStyle.BASE, strong.inputStyleVariant)
        assertEquals(List(3) { MessageSeverity.DONE }, states(strong))

        // An empty field shows no errors, and typing never does.
        assertEquals(PasswordInputStyle.BASE, PasswordValidator.validate("", isFocused = false).inputStyleVariant)
        // "abcdefg1" meets the first and third requirements but not the second; while focused, the
        // unmet one shows as UNDONE, not ERROR.
        val typing = PasswordValidator.validate("abcdefg1", isFocused = true)
        assertEquals(PasswordInputStyle.FOCUS, typing.inputStyleVariant)
        assertEquals(listOf(MessageSeverity.DONE, MessageSeverity.UNDONE, MessageSeverity.DONE), states(typing))
    }
}
