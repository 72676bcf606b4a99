/*
 * Parcelable result for an in-store point choice, holding the method id, a required point id, the
 * method code and the payment delivery type, with no store id.
 */
package com.valvotra.modivoapp.feature.checkout.common

import android.os.Parcelable
import checkout2.DeliveryMethodCode
import checkout2.DeliveryMethodId
import checkout2.DeliveryPointId
import checkout2.PaymentDeliveryType
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChooseInstorePointNavResult(
    val methodId: DeliveryMethodId,
    val pointId: DeliveryPointId,
    val methodCode: DeliveryMethodCode,
    val paymentDeliveryType: PaymentDeliveryType
) : Parcelable
