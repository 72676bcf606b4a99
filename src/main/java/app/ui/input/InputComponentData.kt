package app.ui.input

import androidx.compose.ui.text.input.TextFieldValue

/**
 * What an input field shows.
 */
sealed class InputComponentData {
    abstract val formattedValue: TextFieldValue

    /**
     * A value formatted for the field; input is the field's data it replaces (null for the first
     * one).
     */
    data class AddressIdAnalytics(
        val input: InputComponentData?,
        override val formattedValue: TextFieldValue,
    ) : InputComponentData()
}

/** The text as a field value with the cursor at its end. */
fun String.toInputValue(): TextFieldValue = TextFieldValue(this, androidx.compose.ui.text.TextRange(length))
