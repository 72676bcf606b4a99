/*
 * Wraps a pickup point map item so the clustering library can place it, exposing its coordinates
 * as a precomputed LatLng and leaving title, snippet and z-index empty.
 */
package app.map

import app.pickuppoint.PickupPointMapItem
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class MapItemClusterItem(val mapItem: PickupPointMapItem) : ClusterItem {

    private val position = LatLng(mapItem.coordinates.latitude, mapItem.coordinates.longitude)

    override fun getPosition(): LatLng {
        return position
    }

    override fun getTitle(): String {
        return ""
    }

    override fun getSnippet(): String {
        return ""
    }

    override fun getZIndex(): Float? {
        return null
    }

    /**
     * Equality and hashing follow the wrapped item, so a fresh wrapper around the same item
     * matches an existing one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapItemClusterItem) return false
        return mapItem == other.mapItem
    }

    override fun hashCode(): Int {
        return mapItem.hashCode()
    }

    override fun toString(): String {
        return "GoogleClusterItem(mapItem=$mapItem)"
    }
}
