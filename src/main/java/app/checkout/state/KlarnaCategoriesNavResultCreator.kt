/*
 * Rebuilds a KlarnaCategoriesNavResult from a parcel by reading its Klarna payment data.
 */
package app.checkout.state

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.valvotra.modivoapp.feature.checkout.common.KlarnaCategoriesNavResult
import com.valvotra.modivoapp.feature.checkout.summary.model.PaymentExtraData

internal class KlarnaCategoriesNavResultCreator : Parcelable.Creator<KlarnaCategoriesNavResult> {
    /**
     * The Klarna data is read with the parcelize creator at the current parcel position, with no
     * null marker before it, so it can never be null.
     */
    override fun createFromParcel(parcel: Parcel): KlarnaCategoriesNavResult =
        KlarnaCategoriesNavResult(parcelableCreator<PaymentExtraData.KlarnaData>().createFromParcel(parcel))

    override fun newArray(size: Int): Array<KlarnaCategoriesNavResult?> = arrayOfNulls(size)
}
