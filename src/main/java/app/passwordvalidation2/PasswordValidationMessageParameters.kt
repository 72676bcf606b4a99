/*
 * Holds a validation message's label, severity and optional UI test tags.
 */
package app.passwordvalidation2

import com.valvotra.thesign.resources.Label

internal data class PasswordValidationMessageParameters(
    val text: Label,
    val state: MessageSeverity,
    val textUiTestTag: String?,
    val iconUiTestTag: String?
)
