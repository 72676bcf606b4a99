/*
 * Holds one pickup point's data for the UI. It has the delivery point id, the text fields, an
 * optional logo, the opening hours and the map coordinates.
 */
package app.pickup

import app.media2.ThemeMediaImageItem
import checkout2.DeliveryPointId
import com.valvotra.modivoapp.android.map.model.Coordinates

data class PickupPointViewEntity(
    val id: DeliveryPointId,
    val title: String,
    val description: String?,
    val descriptionWithLocation: String?,
    val logo: ThemeMediaImageItem?,
    val openingHours: String?,
    val coordinates: Coordinates,
)
