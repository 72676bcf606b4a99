/*
 * Turns each password rule's state into the view entity the register screen shows for it. Each
 * entity gets a tag for its row and an icon tag that follows the state.
 */
package app.assets

import app.passwordvalidation.PasswordValidationMessageViewEntity
import app.passwordvalidation2.MessageSeverity
import com.valvotra.thesign.resources.Label
import passwordrequirements.PasswordRequirement
import pl.jaltavik.eobuwieapp.R

/**
 * Builds the three password condition messages: minimum length (keyed MIN_LENGTH), small and
 * capital letters (keyed UPPER_CASE_LETTERS) and a digit or special character (keyed DIGITS).
 */
object ConditionMessagesFactory {
    /**
     * A linked map keeps insertion order, so iterating it gives MIN_LENGTH, UPPER_CASE_LETTERS and
     * then DIGITS.
     */
    fun create(
        minLengthState: MessageSeverity,
        lettersSizeState: MessageSeverity,
        digitsOrSpecialCharactersState: MessageSeverity,
    ): Map<PasswordRequirement, PasswordValidationMessageViewEntity> = linkedMapOf(
        PasswordRequirement.MIN_LENGTH to message(minLengthState, R.string.register_screen_condition_min_length, "minChar"),
        PasswordRequirement.UPPER_CASE_LETTERS to message(lettersSizeState, R.string.register_screen_condition_letters_size, "smallAndBig"),
        PasswordRequirement.DIGITS to message(
            digitsOrSpecialCharactersState, R.string.register_screen_condition_digit_or_special_character, "specialDigit"
        ),
    )

    /**
     * The icon tag is the row tag with the icon name appended. For example, state ERROR with tag
     * minChar gives minCharRedIcon.
     */
    private fun message(state: MessageSeverity, text: Int, tag: String): PasswordValidationMessageViewEntity {
        // DONE and SUCCESS share the green icon, ERROR gets the red one, and any other severity
        // falls to grey.
        val icon = when (state) {
            MessageSeverity.DONE, MessageSeverity.SUCCESS -> "GreenIcon"
            MessageSeverity.ERROR -> "RedIcon"
            else -> "GreyIcon"
        }
        return PasswordValidationMessageViewEntity(state, Label.fromResource(text), tag, tag + icon)
    }
}
