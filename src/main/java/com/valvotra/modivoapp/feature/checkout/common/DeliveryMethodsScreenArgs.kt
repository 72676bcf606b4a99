/*
 * Carries a store id, its delivery methods and options, and the current selections as one
 * Parcelable value.
 */
package com.valvotra.modivoapp.feature.checkout.common

import android.os.Parcelable
import checkout2.DeliveryMethodsPerStore
import checkout2.DeliveryMethodId
import checkout2.DeliveryOption
import checkout2.PaymentDeliveryType
import checkout2.Shipment
import kotlinx.parcelize.Parcelize
import app.pricing.StoreId

/**
 * Parcelize writes every constructor property, so each listed type must itself be parcelable; the
 * three selected fields may each be null.
 */
@Parcelize
data class DeliveryMethodsScreenArgs(
    val storeId: StoreId,
    val deliveryMethods: List<DeliveryMethodsPerStore>,
    val deliveryOptions: List<DeliveryOption>,
    val selectedDeliveryMethodId: DeliveryMethodId?,
    val selectedPoint: Shipment?,
    val selectedPaymentDeliveryType: PaymentDeliveryType?
) : Parcelable
