package geo

import android.location.Location

/**
 * Where the device's current location comes from; null when none is available.
 */
interface LocationSource {
    suspend fun requestCurrentLocation(): Location?
}
