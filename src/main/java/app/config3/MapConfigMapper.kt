/*
 * Converts a stored map configuration into a MapConfig by copying latitude and longitude into a
 * new Coordinates object and passing both deltas through unchanged.
 */
package app.config3

import app.progress.MapConfig
import com.valvotra.modivoapp.android.map.model.Coordinates
import com.valvotra.modivoapp.lib.storage.model.market.DbMapConfig

fun DbMapConfig.toRegion(): MapConfig {
    return MapConfig(
        centerCoordinates = Coordinates(centerCoordinates.latitude, centerCoordinates.longitude),
        latitudeDelta = latitudeDelta,
        longitudeDelta = longitudeDelta
    )
}
