package app.productlisting.multiselect

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Event carrying a new search value of type TextFieldValue.
 */
data class UpdateSearchValue(val value: TextFieldValue): FilterEvent
