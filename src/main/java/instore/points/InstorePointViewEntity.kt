package instore.points

import checkout2.DeliveryPointId
import checkout2.PaymentDeliveryType
import com.valvotra.thesign.resources.Label

/**
 * One selectable in-store point in a list: id, display label, selection flag and payment-delivery
 * type.
 */
internal data class InstorePointViewEntity(
    val id: DeliveryPointId,
    val title: Label,
    val selected: Boolean,
    val paymentDeliveryType: PaymentDeliveryType,
)
