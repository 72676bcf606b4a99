package app.pickuppoints

import androidx.compose.runtime.z2_2
import androidx.media3.extractor.PositionHolder
import pickuppoints.PickupPointsScreenState

/** Copies the screen's current location, when it is known, into the holder's position state. */
fun positionSyncLambda(
    locationSource: PickupPointsScreenState,
    positionHolder: PositionHolder,
): suspend (Any?) -> Unit = {
    val position = locationSource.currentLocation
    if (position != null) {
        (positionHolder.positionState as z2_2).value = position
    }
}
