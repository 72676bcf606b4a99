/*
 * Hosts a clustered Google map in Compose through two calls that share the mapView field. DrawMap
 * builds and remembers a ClusterMapView and ties it to the host lifecycle. DrawClusterMap then
 * reads that view and embeds it with an AndroidView, whose factory and update step load and
 * refresh the pickup-point clusters. DrawMap has to run before DrawClusterMap, or nothing is
 * drawn.
 */
package app.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleEventObserver
import app.analytics4.ComposeHelper
import app.dispatch.DispatchFunction
import app.location.MapPosition
import app.pickuppoint.PickupPointMapItem
import cluster.ClusterStylingParams
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm

class GoogleMapComposable : MapNode {
    private var mapView: ClusterMapView? = null

    @Composable
    fun DrawMap(
        startCameraPosition: MapPosition,
        animationDurationMs: Float,
        clusterStylingParams: ClusterStylingParams,
        myLocationEnabled: Boolean,
        maxZoom: Float,
        myLocationButtonEnabled: Boolean,
        clusterSize: Int,
    ) {
        val context = LocalContext.current
        // This is remembered without keys, so later changes to the camera, styling or size
        // parameters do not rebuild the view.
        val clusterMapView = remember {
            ClusterMapView(
                context,
                startCameraPosition,
                animationDurationMs,
                clusterStylingParams,
                myLocationEnabled,
                maxZoom,
                myLocationButtonEnabled,
                clusterSize,
            )
        }
        // This is set on every recomposition so that DrawClusterMap sees the current view.
        mapView = clusterMapView
        // Forwards lifecycle events of the hosting owner to the map view
        val map = remember(clusterMapView) {
            LifecycleEventObserver { _, event -> clusterMapView.onLifecycleEvent(event) }
        }

        val lifecycleOwner = LocalLifecycleOwner.current
        val lifecycle = lifecycleOwner.lifecycle


        // The effect is keyed on the lifecycle, so a new owner removes the observer from the old
        // lifecycle and adds it to the new one.
        DisposableEffect(lifecycle) {
            lifecycle.addObserver(map)
            onDispose { lifecycle.removeObserver(map) }
        }

    }

    @Composable
    fun DrawClusterMap(
        items: ArrayList<PickupPointMapItem>,
        selectedItem: PickupPointMapItem?,
        onClick: (PickupPointMapItem) -> Unit,
        onCameraIdle: (pos: CameraPosition) -> Unit,
        onMapInitialised: () -> Unit
    ) {
        // Returns without any UI while DrawMap has not yet set the view.
        val clusterMapView = mapView ?: return


        val coroutineScope = rememberCoroutineScope()
        LocalConfiguration.current.let { config ->
            val algorithm = remember {
                NonHierarchicalViewBasedAlgorithm<MapItemClusterItem>(
                    config.screenWidthDp,
                    config.screenHeightDp
                )
            }
            val nightMode = ComposeHelper.isDarkTheme()
            // AndroidView calls the factory once to create the view, then runs the update step on
            // recomposition, where the current item list is passed on.
            AndroidView(
                factory = ClusterMapLauncher(
                    coroutineScope,
                    clusterMapView,
                    items,
                    selectedItem,
                    this@GoogleMapComposable,
                    nightMode,
                    onCameraIdle,
                    onMapInitialised,
                    algorithm,
                    onClick,
                ),
                update =
                DispatchFunction(coroutineScope, clusterMapView,    items
                    ,

                    )
            )
        }
    }
}
