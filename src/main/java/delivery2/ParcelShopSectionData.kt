package delivery2

import checkout2.DeliveryMethodId
import com.valvotra.thesign.resources.Label

/**
 * Represents a group of parcel shops for a single delivery method.
 */
data class ParcelShopSectionData(
    val deliveryMethodId: DeliveryMethodId,
    val sectionLabel: Label,
    val points: List<DeliveryMethodViewEntity>
)
