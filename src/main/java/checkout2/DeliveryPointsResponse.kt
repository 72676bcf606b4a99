/*
 * Pairs the map pin logos with the list of delivery points in one response.
 */
package checkout2

import java.util.ArrayList

data class DeliveryPointsResponse(
    val pinDetails: PinDetails,
    val points: ArrayList<DeliveryPointDetails>,
)
