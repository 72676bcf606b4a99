/*
 * Event carrying the current text of the email input field.
 */
package app.forms

data class OnEmailInputTextChanged(
    val inputText: String,
) : UiEvent()
