/*
 * Search field state: its styling plus the current text and selection.
 */
package pickuppoints

import app.ui.form.SearchInputState
import androidx.compose.ui.text.input.TextFieldValue

data class PickupPointsSearchState(
    val searchStyle: SearchInputState,
    val textFieldValue: TextFieldValue,
)
