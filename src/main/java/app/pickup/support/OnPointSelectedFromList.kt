/*
 * Intent carrying the id and logo of a point picked from the list.
 */
package app.pickup.support

import app.media2.ThemeMediaImageItem

data class OnPointSelectedFromList(
    val id: String,
    val logo: ThemeMediaImageItem?,
) : PickupPointsIntent()
