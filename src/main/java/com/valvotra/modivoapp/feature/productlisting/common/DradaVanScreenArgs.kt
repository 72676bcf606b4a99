/*
 * Carries a multiselect search filter together with the ids of its selected items as a Parcelable.
 * The set is written as a size followed by each id, and CREATOR rebuilds it in the same order.
 */
package com.valvotra.modivoapp.feature.productlisting.common

import android.os.Parcel
import android.os.Parcelable
import app.filter.FilterItemId
import app.filter.MultiselectSearchFilter

data class DradaVanScreenArgs(
    val filter: MultiselectSearchFilter,
    val selectedItemIds: Set<FilterItemId>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DradaVanScreenArgs> = object : Parcelable.Creator<DradaVanScreenArgs> {
            override fun createFromParcel(source: Parcel): DradaVanScreenArgs =
                DradaVanScreenArgs(
                    filter = source.readSerializable() as MultiselectSearchFilter,
                    selectedItemIds = LinkedHashSet<FilterItemId>().apply {
                        // A LinkedHashSet keeps ids in the order they were read, so iteration
                        // order after reading matches the order they were written. Any duplicate
                        // ids in the parcel collapse into one entry.
                        repeat(source.readInt()) {
                            add(source.readSerializable() as FilterItemId)
                        }
                    }
                )

            override fun newArray(size: Int): Array<DradaVanScreenArgs?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(filter)
        dest.writeInt(selectedItemIds.size)
        selectedItemIds.forEach { id: FilterItemId ->
            dest.writeSerializable(id)
        }
    }
}
