/*
 * Forwards one point image string to loadPointImage and returns its result unchanged.
 */
package app.pickup.support

import java.io.Serializable

internal suspend fun PickupPointsViewModel.loadString(pointImage: String): Serializable? {
    return loadPointImage(pointImage)
}
