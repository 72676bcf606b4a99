/*
 * Intent carrying the full search field value, including text and selection.
 */
package app.pickup.support

import androidx.compose.ui.text.input.TextFieldValue

data class OnSearchValueChanged(
    val value: TextFieldValue,
) : PickupPointsIntent()
