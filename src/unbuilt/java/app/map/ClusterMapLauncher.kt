/*
 * Acts as a factory from a Context to the prebuilt ClusterMapView, in the shape an Android view
 * host expects. Each call launches a coroutine in the given scope that runs ClusterItemsLoader
 * with the items, selection, callbacks and clustering algorithm. It hands back the same view
 * without waiting.
 */
package app.map

import android.content.Context
import app.pickuppoint.PickupPointMapItem
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClusterMapLauncher(
    private val scope: CoroutineScope,
    private val mapView: ClusterMapView,
    private val items: ArrayList<PickupPointMapItem>,
    private val selectedItem: PickupPointMapItem?,
    private val host: GoogleMapComposable,
    private val nightMode: Boolean,
    private val onCameraIdle: (pos: CameraPosition) -> Unit,
    private val onMapInitialised: () -> Unit,
    private val algorithm: NonHierarchicalViewBasedAlgorithm<MapItemClusterItem>,
    private val onClick: (PickupPointMapItem) -> Unit,
) : (Context) -> ClusterMapView {
    override fun invoke(context: Context): ClusterMapView {
        scope.launch {
            ClusterItemsLoader(
                items = items,
                selectedItem = selectedItem,
                host = host,
                context = context,
                nightMode = nightMode,
                mapView = mapView,
                onCameraIdle = onCameraIdle,
                onMapInitialised = onMapInitialised,
                algorithm = algorithm,
                onClick = onClick
            ).load()
        }
        // The view is returned before loading finishes, and each invocation starts another load.
        return mapView
    }

}
