/*
 * Rebuilds a PaymentCardDataNavResult from a parcel, where the card data may be absent and is
 * written behind a presence flag.
 */
package app.checkout.state

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.valvotra.modivoapp.feature.checkout.common.PaymentCardDataNavResult
import com.valvotra.modivoapp.feature.checkout.summary.model.PaymentExtraData

internal class PaymentCardDataNavResultCreator : Parcelable.Creator<PaymentCardDataNavResult> {
    /**
     * A leading int of 0 means the result carries no card data. Any other value means card data
     * follows and is read with the parcelize creator.
     */
    override fun createFromParcel(parcel: Parcel): PaymentCardDataNavResult =
        PaymentCardDataNavResult(
            if (parcel.readInt() == 0) null else parcelableCreator<PaymentExtraData.CardData>().createFromParcel(parcel)
        )

    override fun newArray(size: Int): Array<PaymentCardDataNavResult?> = arrayOfNulls(size)
}
