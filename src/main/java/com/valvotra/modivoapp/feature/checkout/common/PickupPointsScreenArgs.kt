/*
 * Bundles a store, a delivery method id and code, a payment delivery type, an optional
 * nearest-point position and an optional chosen point into one Parcelable that @Parcelize can
 * write to a Bundle.
 */
package com.valvotra.modivoapp.feature.checkout.common

import android.os.Parcelable
import checkout2.DeliveryMethodCode
import checkout2.DeliveryMethodId
import checkout2.DeliveryPointId
import checkout2.PaymentDeliveryType
import com.valvotra.modivoapp.android.map.model.Coordinates
import kotlinx.parcelize.Parcelize
import app.pricing.StoreId

@Parcelize
data class PickupPointsScreenArgs(
    val storeId: StoreId,
    val pointName: String,
    val nearestPointCoordinates: Coordinates?,
    val deliveryMethodId: DeliveryMethodId,
    val deliveryMethodCode: DeliveryMethodCode,
    val selectedPointId: DeliveryPointId?,
    val paymentDeliveryType: PaymentDeliveryType
) : Parcelable
