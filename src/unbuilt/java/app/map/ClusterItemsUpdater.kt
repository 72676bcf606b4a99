/*
 * Pushes the current pickup points into an existing cluster manager, and re-clusters only when the
 * wrapped list differs from the one stored on the map view.
 */
package app.map

import app.pickuppoint.PickupPointMapItem

class ClusterItemsUpdater(

    private val mapView: ClusterMapView,
    private val items: ArrayList<PickupPointMapItem>,

    ) {


    fun update() {

            val clusterItems = ArrayList(items.map { MapItemClusterItem(it) })
            val clusterManager = mapView.clusterManager ?: return
            if (clusterItems != mapView.clusterItems || mapView.clusterItems == null) {
                mapView.clusterItems = clusterItems

                clusterManager.clearItems()
                clusterManager.addItems(mapView.clusterItems)
                clusterManager.cluster()
            }

    }
}
