/*
 * Rebuilds a KlarnaData from a Parcel by reading its four fields in constructor order.
 */
package com.valvotra.modivoapp.feature.checkout.summary.model

import android.os.Parcel
import android.os.Parcelable
import checkout2.KlarnaMethodId
import checkout2.Logo

class KlarnaDataCreator : Parcelable.Creator<PaymentExtraData.KlarnaData> {
    /**
     * Reads must follow the writer's order exactly. A null title fails at the !! check, while
     * description may be null. A wrong or null serialized object fails at its cast.
     */
    override fun createFromParcel(parcel: Parcel): PaymentExtraData.KlarnaData {
        return PaymentExtraData.KlarnaData(
            parcel.readSerializable() as KlarnaMethodId,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readSerializable() as Logo,
        )
    }

    override fun newArray(size: Int): Array<PaymentExtraData.KlarnaData?> {
        return arrayOfNulls(size)
    }
}
