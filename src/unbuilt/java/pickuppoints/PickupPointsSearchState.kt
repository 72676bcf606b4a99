package pickuppoints

import searchfield.FormConfig
import w2.y_2

/**
 * Pairs the search field styling with its current text value.
 */
data class PickupPointsSearchState(
    val searchStyle: FormConfig,
    val textFieldValue: y_2,
)
