/*
 * Hosts a Google map whose pickup point markers are grouped by a cluster manager and drawn by
 * StyledClusterRenderer. initClusterMap is the entry point. It suspends until the map is ready,
 * applies settings and the start camera, wires click and camera-idle listeners, and stores the
 * renderer, manager and map in fields. selectItem and animateToCoordinates read those fields and
 * do nothing until initialisation has stored them. Camera state is reported outward as
 * CameraTarget values built by getCameraBounds.
 */
package app.map

import android.content.Context
import app.checkout.form.EventForwarder
import app.pickuppoint.PickupPointMapItem
import cluster.ClusterStylingParams
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.Algorithm
import com.valvotra.modivoapp.android.map.model.Coordinates
import mapcamera.CameraPosition
import maptarget.CameraBoundsTarget
import maptarget.CameraTarget
import maptarget.CameraZoomTarget
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.coroutines.suspendCoroutine

class ClusterMapView(
    context: Context,
    private val startPosition: CameraPosition,
    private val maxZoom: Float,
    private val clusterStylingParams: ClusterStylingParams,
    private val myLocationEnabled: Boolean,
    private val adjustMapCenterOnItemSelect: Float,
    private val myLocationButtonEnabled: Boolean,
    private val clusterSize: Int,
) : MapView(context) {

    private var clusterRenderer: StyledClusterRenderer? = null

    private val animationDurationMs = 600

    internal var clusterManager: ClusterManager<MapItemClusterItem>? = null

    private var googleMap: GoogleMap? = null

    /**
     * Holds the same list that initClusterMap adds to the manager.
     */
    internal var clusterItems: List<MapItemClusterItem>? = null

    /**
     * Builds the reported camera state, rounding the visible box outwards to two decimals by
     * flooring southwest and ceiling northeast. A southwest latitude of 52.2378 becomes 52.23, and
     * a northeast latitude of 52.2312 becomes 52.24. The target keeps full precision.
     */
    fun getCameraBounds(map: GoogleMap) = CameraTarget(
        zoom = map.cameraPosition.zoom,
        southwest = map.projection.visibleRegion.latLngBounds.southwest.let {
            Coordinates(
                BigDecimal(it.latitude).setScale(2, RoundingMode.FLOOR).toDouble(),
                BigDecimal(it.longitude).setScale(2, RoundingMode.FLOOR).toDouble()
            )
        },
        northeast = map.projection.visibleRegion.latLngBounds.northeast.let {
            Coordinates(
                BigDecimal(it.latitude).setScale(2, RoundingMode.CEILING).toDouble(),
                BigDecimal(it.longitude).setScale(2, RoundingMode.CEILING).toDouble()
            )
        },
        target = map.cameraPosition.target.let {
            Coordinates(it.latitude, it.longitude)
        }
    )

    /**
     * Suspends until getMapAsync delivers the map, then configures it as the receiver of apply and
     * returns it. The maxZoom parameter shadows the constructor field.
     */
    suspend fun applyMapSettings(
        position: CameraPosition,
        maxZoom: Float,
        mapStyle: MapStyleOptions,
        onApplied: () -> Unit,
    ) = suspendCoroutine<GoogleMap> {
        getMapAsync(MapReadyContinuation(it))
    }.apply {
        setMaxZoomPreference(maxZoom)
        setMapStyle(mapStyle)
        uiSettings.apply {
            isMyLocationButtonEnabled = myLocationButtonEnabled
            isRotateGesturesEnabled = true
            isScrollGesturesEnabled = true
        }
        isMyLocationEnabled = myLocationEnabled
        // The camera is moved without animation, so the map opens at the given position. A zoom
        // target centres on its coordinates, and a bounds target fits its box with 100 px padding.
        moveCamera(
            when (position) {
                is CameraZoomTarget -> {
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            position.coordinates.latitude,
                            position.coordinates.longitude
                        ), position.zoom
                    )
                }

                is CameraBoundsTarget -> {
                    CameraUpdateFactory.newLatLngBounds(
                        LatLngBounds(
                            LatLng(position.southwest.latitude, position.southwest.longitude),
                            LatLng(position.northeast.latitude, position.northeast.longitude)
                        ), 100
                    )
                }
            }
        )
        // This runs only after the camera move, once the map is fully configured.
        onApplied()
    }

    suspend fun initClusterMap(
        item: MapItemClusterItem?,
        mapStyle: MapStyleOptions,
        itemSelectForwarder: EventForwarder,
        items: ArrayList<MapItemClusterItem>,
        onCameraIdle: (CameraTarget) -> Unit,
        onApplied: () -> Unit,
        algorithm: Algorithm<MapItemClusterItem>?
    ) {
        val map = applyMapSettings(
            startPosition,
            maxZoom,
            mapStyle,
            onApplied
        )
        val manager = ClusterManager<MapItemClusterItem>(context, map).apply {
            // A cluster tap animates one zoom level deeper, centred on the coordinates the
            // listener hands back.
            setOnClusterClickListener(ClusterClickListener(map, onCameraIdle = {
                animateToCoordinates(
                    map.cameraPosition.zoom + 1,
                    Coordinates(it.latitude, it.longitude)
                )
            })
            )
            // An item tap goes to the forwarder and also selects the item, which swaps its icon
            // and centres the camera on it.
            setOnClusterItemClickListener(ClusterItemClickListener(itemSelectForwarder) {
                selectItem(it.mapItem)
            })


            setAnimation(true)
            addItems(items)
            clusterItems = items
        }
        map.setOnCameraIdleListener(
            ClusterCameraIdleListener(
                manager,
                onCameraIdle,
                this,
                map
            )
        )
        // The renderer is built with this manager and stored before selection, because selectItem
        // reads clusterRenderer to swap icons.
        clusterRenderer = StyledClusterRenderer(context, clusterStylingParams, clusterSize, map, manager)
        manager.renderer = clusterRenderer
        // A null algorithm keeps the manager's own.
        algorithm?.let { manager.algorithm = it }
        clusterManager = manager
        // The map is stored before the selection below because animateToCoordinates reads this
        // field.
        googleMap = map
        // With a preselected item the camera flies to it. Otherwise the initial visible bounds are
        // reported once, so callers get a starting CameraTarget.
        if (item != null) {
            selectItem(item.mapItem)
        } else {
            onCameraIdle(getCameraBounds(map))
        }
    }

    /**
     * Wraps the item anew. Equality by map item lets this wrapper match the renderer's selection
     * and find its existing marker. A null item does nothing.
     */
    fun selectItem(mapItem: PickupPointMapItem?) {
        val newSelectedItem = mapItem?.let { MapItemClusterItem(it) }
        newSelectedItem?.let { item ->
            clusterRenderer?.apply {
                if (selectedItem != item) {
                    // The old marker is reset to its normal icon first. getMarker returns null for
                    // items folded into a cluster, so those are left untouched.
                    if (selectedItem != null) {
                        selectedItem?.let { selectedItem ->
                            getMarker(selectedItem)?.setIcon(getItemIcon(selectedItem, false))
                        }
                    }
                    selectedItem = item
                    getMarker(item)?.setIcon(getItemIcon(item, true))
                }
            }
            // This runs even when the item was already selected. Latitude is shifted down by
            // adjustMapCenterOnItemSelect: a point at 52.000 with offset 0.002 centres the camera
            // on 51.998, so the marker sits north of centre at zoom 17.
            animateToCoordinates(
                17f,
                Coordinates(item.getPosition().latitude - adjustMapCenterOnItemSelect, item.getPosition().longitude)
            )
        }
    }

    fun animateToCoordinates(zoom: Float, coordinates: Coordinates) {
        // Does nothing until initClusterMap stores the map. The animation lasts
        // animationDurationMs and has no completion callback.
        googleMap?.let {
            it.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        coordinates.latitude,
                        coordinates.longitude
                    ), zoom
                ), animationDurationMs, null
            )
        }
    }
}
