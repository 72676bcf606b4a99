/*
 * Pairs a message's severity and label with optional test tags for its text and icon.
 */
package app.passwordvalidation

import app.passwordvalidation2.MessageSeverity
import com.valvotra.thesign.resources.Label

data class PasswordValidationMessageViewEntity(
    val state: MessageSeverity,
    val message: Label,
    val textUiTestTag: String?,
    val iconUiTestTag: String?
)
