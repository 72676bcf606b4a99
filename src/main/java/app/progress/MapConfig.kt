/*
 * Describes a map view by its center coordinates and its latitude and longitude spans.
 */
package app.progress

import com.valvotra.modivoapp.android.map.model.Coordinates

data class MapConfig(
    val centerCoordinates: Coordinates,
    val latitudeDelta: Double,
    val longitudeDelta: Double,
)
