/*
 * Rebuilds SearchScreenArgs.Filled from a parcel, reading fields in the order Filled.writeToParcel
 * wrote them: the serializable category id first, then the query string.
 */
package com.valvotra.modivoapp.feature.search.common

import android.os.Parcel
import android.os.Parcelable
import category.CategoryId

class FilledScreenArgsCreator : Parcelable.Creator<SearchScreenArgs.Filled> {
    override fun createFromParcel(parcel: Parcel): SearchScreenArgs.Filled {
        return SearchScreenArgs.Filled(
            parcel.readSerializable() as CategoryId?,
            parcel.readString()!!
        )
    }

    override fun newArray(i: Int): Array<SearchScreenArgs.Filled?> {
        return arrayOfNulls(i)
    }
}
