/*
 * Feeds search text into list filtering, skipping repeated text and debouncing input.
 */
package app.pickup.support

import flowext.debounceInput
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal suspend fun PickupPointsViewModel.collectFilterPoints() {
    // distinctUntilChanged drops updates where only the selection moved but the text stayed the
    // same. This suspends for as long as the state flow is collected, because a StateFlow never
    // completes.
    detailState
        .map { it.textFieldValue.text }
        .distinctUntilChanged()
        .debounceInput()
        .collectLatest(::filterPointsList)
}
