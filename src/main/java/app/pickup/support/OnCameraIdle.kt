/*
 * Intent carrying the map position once the camera stops moving.
 */
package app.pickup.support

import maps.MapPosition

data class OnCameraIdle(
    val mapPosition: MapPosition,
) : PickupPointsIntent()
