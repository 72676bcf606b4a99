/*
 * Immutable state of the pickup points screen. Its defaults describe a start with no points, no
 * dialog and no selection, with permission requests enabled. toMapPoints turns delivery point
 * details into map pins, taking their logos from the stored response.
 */
package pickuppoints

import app.media2.MediaImageLink
import app.media2.ThemeMediaImageItem
import app.pickuppoint.PickupPointPin
import app.productpage.ProductPageContentKt
import checkout2.DeliveryPointDetails
import checkout2.DeliveryPointId
import checkout2.DeliveryPointsResponse
import com.google.android.gms.maps.model.BitmapDescriptor
import com.valvotra.modivoapp.android.map.model.Coordinates
import location.ResolvableLocationError

data class PickupPointsScreenState(
    val initialCoordinates: ProductPageContentKt? = null,
    val pointName: String? = null,
    val pointsFilteredByMapPosition: List<DeliveryPointDetails> = emptyList(),
    val deliveryPointsResponse: DeliveryPointsResponse? = null,
    val dialogState: PickupPointsDialogState? = null,
    val showPermissionRationaleDialog: Boolean = false,
    val selectedPointId: DeliveryPointId? = null,
    val pinsMarkerImages: Map<String, BitmapDescriptor>? = null,
    val currentLocation: Coordinates? = null,
    val currentLocationUpdatedUUID: String? = null,
    val tryRequestPermission: Boolean = true,
    val askToTurnOnLocation: ResolvableLocationError? = null,

    ) {

    fun toMapPoints(
        list: List<checkout2.DeliveryPointDetails>,
    ): List<app.pickuppoint.PickupPointPin> {
        // The return inside let exits the function, so the elvis branch runs only when no response
        // is stored, giving an empty list even if list has points.
        deliveryPointsResponse?.let { points ->
            return list.map { point ->
                val pinPosition = Coordinates(point.latitude.toDouble(), point.longitude.toDouble())
                // Every pin takes the same logo from the response, in light and dark variants, and
                // gets a null image when there is no logo.
                PickupPointPin(id = point.id.value, image = points.pinDetails.logo?.let {
                    ThemeMediaImageItem(
                        lightModeImageData = MediaImageLink(
                            url = it.light
                        ), darkModeImageData = MediaImageLink(url = it.dark)
                    )
                }, position = pinPosition)
            }
        } ?: return emptyList()
    }
}
