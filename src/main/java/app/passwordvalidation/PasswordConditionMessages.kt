/*
 * Holds one display state per password condition and builds those states from the set of
 * requirements a password meets. The severity constructor hands three states to
 * ConditionMessagesFactory to build the map. The set-based constructor folds five requirements
 * into those three conditions first. The two queries read the resulting map's states.
 */
package app.passwordvalidation

import app.assets.ConditionMessagesFactory
import app.passwordvalidation2.MessageSeverity
import passwordrequirements.PasswordRequirement
import passwordrequirements.PasswordRequirement.DIGITS
import passwordrequirements.PasswordRequirement.LOWER_CASE_LETTERS
import passwordrequirements.PasswordRequirement.MIN_LENGTH
import passwordrequirements.PasswordRequirement.SPECIAL_CHARACTERS
import passwordrequirements.PasswordRequirement.UPPER_CASE_LETTERS

data class PasswordConditionMessages(val validationMessageStates: Map<PasswordRequirement, PasswordValidationMessageViewEntity>) {
    constructor(
        minLengthState: MessageSeverity,
        lettersSizeState: MessageSeverity,
        digitsOrSpecialCharactersState: MessageSeverity,
    ) : this(
        ConditionMessagesFactory
            .create(minLengthState, lettersSizeState, digitsOrSpecialCharactersState)
    )

    /**
     * Unmet conditions take invalidConditionState, so the caller decides whether unmet means
     * UNDONE or ERROR; with {MIN_LENGTH, DIGITS} and ERROR this gives DONE, ERROR, DONE.
     */
    constructor(
        satisfiedRequirements: Set<PasswordRequirement>,
        invalidConditionState: MessageSeverity
    ) : this(
        minLengthState = if (satisfiedRequirements.contains(MIN_LENGTH)) {
            MessageSeverity.DONE
        } else {
            invalidConditionState
        },
        lettersSizeState = if (satisfiedRequirements.contains(LOWER_CASE_LETTERS)
            && satisfiedRequirements.contains(UPPER_CASE_LETTERS)
        ) {
            MessageSeverity.DONE
        } else {
            invalidConditionState
        },
        digitsOrSpecialCharactersState = if (satisfiedRequirements.contains(DIGITS)
            || satisfiedRequirements.contains(SPECIAL_CHARACTERS)
        ) {
            MessageSeverity.DONE
        } else {
            invalidConditionState
        },
    )

    /**
     * UNDONE and ERROR both count as incomplete here, unlike hasErrorCondition.
     */
    fun hasIncompleteConditions() =
        validationMessageStates.values.any { it.state != MessageSeverity.DONE }

    fun hasErrorCondition() =
        validationMessageStates.values.any { it.state == MessageSeverity.ERROR }

    companion object {
        /**
         * Starts all three conditions at UNDONE, so nothing shows as an error yet.
         */
        val EMPTY = PasswordConditionMessages(
            minLengthState = MessageSeverity.UNDONE,
            lettersSizeState = MessageSeverity.UNDONE,
            digitsOrSpecialCharactersState = MessageSeverity.UNDONE
        )
    }
}
