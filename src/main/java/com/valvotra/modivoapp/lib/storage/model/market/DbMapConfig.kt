/*
 * Describes a map region as a center point plus latitude and longitude deltas, all doubles.
 */
package com.valvotra.modivoapp.lib.storage.model.market

import com.valvotra.modivoapp.lib.storage.model.serializable.DbSerializable

data class DbMapConfig(
    val centerCoordinates: DbCoordinates,
    val latitudeDelta: Double,
    val longitudeDelta: Double
) : DbSerializable {
    /**
     * A latitude and longitude pair, also DbSerializable, used for the center.
     */
    data class DbCoordinates(
        val latitude: Double,
        val longitude: Double
    ) : DbSerializable
}
