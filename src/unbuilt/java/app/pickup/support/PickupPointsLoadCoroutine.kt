/*
 * Loads the pickup-point screen in a fixed order. It picks a camera target and resets mainState,
 * then fetches delivery points and their images, builds the pickup item list and publishes the
 * loaded state. Only after that publish does it apply any preselection. Distance updates start in
 * the background and are not awaited.
 */
package app.pickup.support

import com.valvotra.modivoapp.android.map.model.Coordinates
import coroutinesupport.launchCatching
import formatting.formatAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import maptargets.BoundsTarget
import maptargets.PointTarget
import pickupitems.PickupPointItem
import pickupstate.PickupPointsState
import pointimages.PointImage
import pointimages.PointImages

internal suspend fun PickupPointsViewModel.loadPickupPoints() {
    val market = getSelectedMarketUseCase.repository.getSelectedMarket()
    val mapConfig = market.mapConfig
    val coordinates = args.coordinates
    // Without initial coordinates the camera frames the market's map area around its center.
    val cameraTarget = if (coordinates != null) {
        PointTarget(Coordinates(coordinates.latitude, coordinates.longitude))
    } else {
        val center = mapConfig.center
        // Example: center 52.0, 21.0 with spans 0.4 and 0.6 gives the corners 51.8, 20.7 and 52.2,
        // 21.3.
        BoundsTarget(
            Coordinates(center.latitude - mapConfig.latitudeSpan / 2, center.longitude - mapConfig.longitudeSpan / 2),
            Coordinates(mapConfig.latitudeSpan / 2 + center.latitude, mapConfig.longitudeSpan / 2 + center.longitude),
        )
    }
    // Replaces the whole state, so every field other than these three takes its default until the
    // loaded state is published below.
    mainState.value = PickupPointsState(
        cameraTarget = cameraTarget,
        pointName = args.pointName,
        preselectedPoint = args.preselectedPoint,
    )

    val response = getDeliveryPointsUseCase.repository.getDeliveryPoints(args.deliveryParams)

    val stateWithResponse = mainState.value.copy(response = response)
    val mapPoints = stateWithResponse.response
        ?.let { stateWithResponse.mapPointsFor(it.points) }
        ?: emptyList()

    // Primary and secondary URLs of all map points go into one set, so a URL shared by several
    // points is loaded once.
    val imageUrls = mapPoints
        .map { point ->
            val images = point.images
            listOfNotNull(images?.primary?.url, images?.secondary?.url)
        }
        .flatten()
        .toSet()

    // The withContext scope is passed in, so every load runs on IO and this call returns only
    // after all of them finish.
    val pointImages = withContext(Dispatchers.IO) { fetchAllStrings(this, imageUrls) }
    val loadedState = stateWithResponse.copy(pointImages = pointImages)

    val pointName = args.pointName
    // Every item gets the header's carrier images, not per-point ones. A nameless point is named
    // from pointName and its id, so Locker and 42 give Locker 42. A point whose item construction
    // throws is skipped.
    pickupItems = response.points.mapNotNull { point ->
        val carrierImages = response.header.images
        val images = if (carrierImages != null) {
            PointImages(PointImage(carrierImages.primaryUrl, null), PointImage(carrierImages.secondaryUrl, null))
        } else {
            null
        }
        try {
            PickupPointItem(
                point.id,
                point.name ?: pointName + " " + point.id.value,
                formatAddress(point, false),
                formatAddress(point, true),
                images,
                point.description,
                Coordinates(point.latitude.toDouble(), point.longitude.toDouble()),
            )
        } catch (e: Exception) {
            null
        }
    }
    searchResults = null
    deliveryPoints = response.points

    // This is not awaited and its errors are ignored, so distances may update after the loaded
    // state is published.
    launchCatching(
        this,
        context = Dispatchers.IO,
        block = { updateDistances() },
        onError = { },
    )

    mainState.value = loadedState

    // Runs against the published state and selects the preselected point only if its id is among
    // the current map points.
    val preselected = mainState.value.preselectedPoint
    if (preselected != null) {
        val current = mainState.value
        val points = current.response
            ?.let { current.mapPointsFor(it.points) }
            ?: emptyList()
        val match = points.firstOrNull { it.id == preselected.id }
        if (match != null) {
            selectPoint(match.id)
        }
    }
}
