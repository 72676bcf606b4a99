/*
 * Phone number input that counts as valid once it holds any non-blank text, and turns an error
 * label into a message state.
 */
package app.phone

import app.screen.content.MessageWithIconVisibility
import com.valvotra.thesign.resources.Label

data class PhoneNumberField(
    val value: String = "",
    val error: Label? = null
) {
    val isValid: Boolean
        get() = value.isNotBlank()

    val errorState: MessageWithIconVisibility? =
        error?.let { MessageWithIconVisibility(it, false) }
}
