/*
 * Intent carrying the id and logo of a point tapped on the map.
 */
package app.pickup.support

import app.media2.ThemeMediaImageItem

data class OnPointSelected(
    val id: String,
    val logo: ThemeMediaImageItem?,
) : PickupPointsIntent()
