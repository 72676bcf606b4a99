/*
 * Carries an aggregated search filter, and optionally the filter already applied to it, as screen
 * arguments. Both are written as Serializable values, and CREATOR reads them back in the same
 * order.
 */
package com.valvotra.modivoapp.feature.productlisting.common

import android.os.Parcel
import android.os.Parcelable
import app.filter.AggregatedAppliedFilter
import app.filter.AggregatedSearchFilter

data class AggregatedFilterScreenArgs(
    val filter: AggregatedSearchFilter,
    val appliedFilter: AggregatedAppliedFilter?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AggregatedFilterScreenArgs> = object : Parcelable.Creator<AggregatedFilterScreenArgs> {
            // appliedFilter may be null. In that case writeSerializable stores a null marker and
            // readSerializable returns null, which the nullable cast accepts.
            override fun createFromParcel(source: Parcel): AggregatedFilterScreenArgs =
                AggregatedFilterScreenArgs(
                    filter = source.readSerializable() as AggregatedSearchFilter,
                    appliedFilter = source.readSerializable() as AggregatedAppliedFilter?
                )

            override fun newArray(size: Int): Array<AggregatedFilterScreenArgs?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(filter)
        dest.writeSerializable(appliedFilter)
    }
}
