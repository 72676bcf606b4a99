/*
 * Parcelable result for a parcelshop point choice, with a store id, method id, method code,
 * required point id and payment delivery type, which ChooseDeliveryMethodNavResult can copy into
 * itself.
 */
package com.valvotra.modivoapp.feature.checkout.common

import android.os.Parcelable
import checkout2.DeliveryMethodCode
import checkout2.DeliveryMethodId
import checkout2.DeliveryPointId
import checkout2.PaymentDeliveryType
import kotlinx.parcelize.Parcelize
import app.pricing.StoreId

@Parcelize
data class ChooseParcelshopPointNavResult(
    val storeId: StoreId,
    val methodId: DeliveryMethodId,
    val methodCode: DeliveryMethodCode,
    val pointId: DeliveryPointId,
    val paymentDeliveryType: PaymentDeliveryType
) : Parcelable
