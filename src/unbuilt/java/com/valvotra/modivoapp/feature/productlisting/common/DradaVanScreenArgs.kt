package com.valvotra.modivoapp.feature.productlisting.common

import android.os.Parcel
import android.os.Parcelable
import app.filter.MultiselectSearchFilter

data class DradaVanScreenArgs(
    val filter: MultiselectSearchFilter,
    val selectedItemIds: Set<ListedId>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DradaVanScreenArgs> = object : Parcelable.Creator<DradaVanScreenArgs> {
            override fun createFromParcel(source: Parcel): DradaVanScreenArgs =
                DradaVanScreenArgs(
                    filter = source.readSerializable() as MultiselectSearchFilter,
                    selectedItemIds = LinkedHashSet<ListedId>().apply {
                        repeat(source.readInt()) {
                            add(source.readSerializable() as ListedId)
                        }
                    }
                )

            override fun newArray(size: Int): Array<DradaVanScreenArgs?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The set is written as its size followed by each id in iteration order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(filter)
        dest.writeInt(selectedItemIds.size)
        selectedItemIds.forEach { id: ListedId ->
            dest.writeSerializable(id)
        }
    }
}
