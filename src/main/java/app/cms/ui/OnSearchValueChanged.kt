/*
 * Intent carrying the search field's new text and selection state.
 */
package app.cms.ui

import androidx.compose.ui.text.input.TextFieldValue

data class OnSearchValueChanged(
    val searchValue: TextFieldValue,
) : SearchIntent()
