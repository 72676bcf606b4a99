/*
 * Map-ready pickup point with an optional resolved icon, a required fallback icon, its source logo
 * item and its coordinates.
 */
package app.pickuppoint

import android.graphics.drawable.Drawable
import app.media2.ThemeMediaImageItem
import com.valvotra.modivoapp.android.map.model.Coordinates

data class PickupPointMapItem(
    val id: String,
    val icon: Drawable?,
    val fallbackIcon: Drawable,
    val themeMediaImageLink: ThemeMediaImageItem?,
    val coordinates: Coordinates,
)
