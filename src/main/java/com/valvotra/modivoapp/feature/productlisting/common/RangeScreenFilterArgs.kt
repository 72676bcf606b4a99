/*
 * Holds a range search filter and an optional applied range for screen arguments. They are written
 * as two Serializable values, and CREATOR reads them back in the same order.
 */
package com.valvotra.modivoapp.feature.productlisting.common

import android.os.Parcel
import android.os.Parcelable
import app.filter.RangeAppliedFilter
import app.filter.RangeSearchFilter

data class RangeScreenFilterArgs(
    val rangeFilter: RangeSearchFilter,
    val appliedFilter: RangeAppliedFilter?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RangeScreenFilterArgs> = object : Parcelable.Creator<RangeScreenFilterArgs> {
            // A null appliedFilter survives the round trip, because readSerializable returns null
            // after a null write and the cast is nullable.
            override fun createFromParcel(source: Parcel): RangeScreenFilterArgs =
                RangeScreenFilterArgs(
                    rangeFilter = source.readSerializable() as RangeSearchFilter,
                    appliedFilter = source.readSerializable() as RangeAppliedFilter?
                )

            override fun newArray(size: Int): Array<RangeScreenFilterArgs?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(rangeFilter)
        dest.writeSerializable(appliedFilter)
    }
}
