// Stand-in for the PayU payment SDK's web payment result (not served here): the outcome, handed
// back as a Parcelable under WebPaymentService.INTENT_WEB_PAYMENT_EXTRA.
package com.payu.android.front.sdk.payment_library_webview_module.web.event

import android.os.Parcel
import android.os.Parcelable
import com.payu.android.front.sdk.payment_library_webview_module.web.authorization.WebPaymentStatus

class PaymentDetails(val webPaymentStatus: WebPaymentStatus?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(webPaymentStatus)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentDetails> {
            override fun createFromParcel(parcel: Parcel) = PaymentDetails(parcel.readSerializable() as WebPaymentStatus?)

            override fun newArray(size: Int) = arrayOfNulls<PaymentDetails>(size)
        }
    }
}
