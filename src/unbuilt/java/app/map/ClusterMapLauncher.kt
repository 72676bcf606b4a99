package app.map

import android.content.Context
import app.pickuppoint.PickupPointMapItem
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClusterMapLauncher(
    private val scope: CoroutineScope,
    private val mapView: ClusterMapView,
    private val clusterItems: ArrayList<MapItemClusterItem>,
    private val mapItem: PickupPointMapItem?,
    private val clusterStyle: GoogleMapClusterStyle,
    private val animate: Boolean,
    private val onReady: (GoogleMap) -> Unit,
    private val onCameraReady: () -> Unit,
    private val algorithm: NonHierarchicalViewBasedAlgorithm<MapItemClusterItem>?,
    private val onItemClick: (MapItemClusterItem) -> Unit,
) : (Context) -> ClusterMapView {
    /**
     * Returns the view immediately; loading runs asynchronously in scope, so it is cancelled with
     * the scope and may finish after the view is attached.
     */
    override fun invoke(context: Context): ClusterMapView {
        scope.launch {
            ClusterItemsLoader(
                clusterItems = clusterItems,
                mapItem = mapItem,
                clusterStyle = clusterStyle,
                context = context,
                animate = animate,
                mapView = mapView,
                onReady = onReady,
                onCameraReady = onCameraReady,
                algorithm = algorithm,
                onItemClick = onItemClick
            ).load()
        }
        return mapView
    }

}
