/*
 * Builds everything a one-time cluster load needs and hands it to mapView.loadClusters. Pickup
 * points are wrapped as MapItemClusterItem objects, a night style is picked from the theme flag,
 * and the camera-idle callback is wrapped in an EventForwarder.
 */
package app.map

import android.content.Context
import app.checkout.form.EventForwarder
import app.pickuppoint.PickupPointMapItem
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.clustering.algo.Algorithm
import pl.jaltavik.eobuwieapp.R

class ClusterItemsLoader(
    private val items: ArrayList<PickupPointMapItem>,
    private val selectedItem: PickupPointMapItem?,
    private val host: GoogleMapComposable,
    private val context: Context,
    private val nightMode: Boolean,
    private val mapView: ClusterMapView,
    private val onClick: (PickupPointMapItem) -> Unit,
    private val onMapInitialised: () -> Unit,
    private val algorithm: Algorithm<MapItemClusterItem>,
    private val onCameraIdle: (pos: CameraPosition) -> Unit
) {
    suspend fun load() {
        // A new ArrayList is built here, so later changes to items do not reach the list given to
        // the map.
        val clusterItems = ArrayList(items.map { MapItemClusterItem(it) })
        val selectedClusterItem = selectedItem?.let { MapItemClusterItem(it) }
        // Without night mode the style stays null and is passed on as null.
        val mapStyleOptions = if (nightMode)
            MapStyleOptions.loadRawResourceStyle(context, R.raw.mapstyle_night) else null
        val eventForwarder = EventForwarder(9, onCameraIdle)
        mapView.loadClusters(
            selectedClusterItem,
            mapStyleOptions,
            eventForwarder,
            clusterItems,
            onClick,
            onMapInitialised,
            algorithm,
        )
    }
}
