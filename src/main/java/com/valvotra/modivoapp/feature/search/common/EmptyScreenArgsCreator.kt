/*
 * Rebuilds SearchScreenArgs.Empty from a parcel by reading back the single serializable category
 * id that Empty.writeToParcel wrote, null included.
 */
package com.valvotra.modivoapp.feature.search.common

import android.os.Parcel
import android.os.Parcelable
import category.CategoryId

class EmptyScreenArgsCreator : Parcelable.Creator<SearchScreenArgs.Empty> {
    override fun createFromParcel(parcel: Parcel): SearchScreenArgs.Empty {
        return SearchScreenArgs.Empty(parcel.readSerializable() as CategoryId?)
    }

    override fun newArray(i: Int): Array<SearchScreenArgs.Empty?> {
        return arrayOfNulls(i)
    }
}
