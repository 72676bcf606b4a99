/*
 * Parcelable result naming a chosen delivery method for a store, with its method id and code, an
 * optional delivery point and the payment delivery type. The secondary constructor copies the
 * fields of a ChooseParcelshopPointNavResult by position, and that type's non-null point id fills
 * deliveryPointId here.
 */
package com.valvotra.modivoapp.feature.checkout.common

import android.os.Parcelable
import checkout2.DeliveryMethodCode
import checkout2.DeliveryMethodId
import checkout2.DeliveryPointId
import checkout2.PaymentDeliveryType
import kotlinx.parcelize.Parcelize
import app.pricing.StoreId

/**
 * deliveryPointId is nullable, so this result can also hold a method that has no delivery point.
 */
@Parcelize
data class ChooseDeliveryMethodNavResult(
    val storeId: StoreId,
    val deliveryMethodId: DeliveryMethodId,
    val code: DeliveryMethodCode,
    val deliveryPointId: DeliveryPointId?,
    val paymentDeliveryType: PaymentDeliveryType
) : Parcelable {
    /**
     * Custom constructor to create ChooseDeliveryMethodNavResult from ChooseParcelshopPointNavResult
     */
    constructor(result: ChooseParcelshopPointNavResult) : this(
        result.storeId,
        result.methodId,
        result.methodCode,
        result.pointId,
        result.paymentDeliveryType
    )
}
