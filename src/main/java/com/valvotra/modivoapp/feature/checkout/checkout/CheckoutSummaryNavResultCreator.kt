/*
 * Rebuilds a CheckoutSummaryNavResult from a Parcel by reading a serialized CheckoutResponse and
 * then a PaymentExtraData parcelable, so the writing side must write them in this same order.
 */
package com.valvotra.modivoapp.feature.checkout.checkout

import android.os.Parcel
import android.os.Parcelable
import checkout2.CheckoutResponse
import com.valvotra.modivoapp.feature.checkout.summary.model.PaymentExtraData

internal class CheckoutSummaryNavResultCreator : Parcelable.Creator<CheckoutScreenNavResult.CheckoutSummaryNavResult> {
    override fun createFromParcel(parcel: Parcel): CheckoutScreenNavResult.CheckoutSummaryNavResult {
        // If the serialized value is null or of another type, this cast throws.
        return CheckoutScreenNavResult.CheckoutSummaryNavResult(
            parcel.readSerializable() as CheckoutResponse,
            parcel.readParcelable<PaymentExtraData>(CheckoutScreenNavResult.CheckoutSummaryNavResult::class.java.classLoader)
        )
    }

    override fun newArray(size: Int): Array<CheckoutScreenNavResult.CheckoutSummaryNavResult?> {
        return arrayOfNulls(size)
    }

}
