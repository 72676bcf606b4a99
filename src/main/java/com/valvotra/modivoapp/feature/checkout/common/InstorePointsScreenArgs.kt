/*
 * Describes the shipment points for one delivery method as Parcelable arguments, with an optional
 * preselected point.
 */
package com.valvotra.modivoapp.feature.checkout.common

import android.os.Parcelable
import checkout2.DeliveryMethodCode
import checkout2.DeliveryMethodId
import checkout2.DeliveryPointId
import checkout2.PaymentDeliveryType
import checkout2.Shipment
import kotlinx.parcelize.Parcelize

/**
 * selectedPoint holds only a point id and may be null, unlike the required paymentDeliveryType.
 */
@Parcelize
data class InstorePointsScreenArgs(
    val deliveryMethodId: DeliveryMethodId,
    val points: ArrayList<Shipment>,
    val methodCode: DeliveryMethodCode,
    val selectedPoint: DeliveryPointId?,
    val paymentDeliveryType: PaymentDeliveryType
) : Parcelable
