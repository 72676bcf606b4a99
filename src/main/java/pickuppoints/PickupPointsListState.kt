/*
 * Pickup point list, possibly null, plus a flag for showing it.
 */
package pickuppoints

import app.pickup.PickupPointViewEntity

data class PickupPointsListState(
    val pointsList: List<PickupPointViewEntity>?,
    val showPointsList: Boolean,
)
