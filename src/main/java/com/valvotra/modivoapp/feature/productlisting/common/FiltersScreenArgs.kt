/*
 * Carries the whole filter screen state as a Parcelable: the available and applied aggregated
 * filters, the sort orders and the current one, the item count, a selection flag, optional
 * analytics info and an optional title. writeToParcel writes four count-prefixed lists followed by
 * the scalar fields. CREATOR reads every value back in that exact sequence, so both must be edited
 * together. derivedValue is computed from the filters, sort orders and applied filters only on
 * first access.
 */
package com.valvotra.modivoapp.feature.productlisting.common

import android.os.Parcel
import android.os.Parcelable
import app.analytics3.AnalyticsFilterInfo
import app.filter.AggregatedAppliedFilter
import app.filter.AggregatedSearchFilter
import app.search3.SortOrderType

data class FiltersScreenArgs(val filters: List<AggregatedSearchFilter>,
                             val appliedFilters: List<AggregatedAppliedFilter>,
                             val userAppliedFilters: List<AggregatedAppliedFilter>,
                             val sortOrders: List<SortOrderType>,
                             val currentSortOrderType: SortOrderType,
                             val itemsCount: Int,
                             val isFiltersSelected: Boolean,
                             val filterInfo: AnalyticsFilterInfo?,
                             val inputTitle: String?) : Parcelable {

    /**
     * The Lazy belongs to each instance and is not written to the parcel, so an instance read back
     * through CREATOR recomputes it on first use. Because it is not a constructor property, it
     * also plays no part in equals or hashCode.
     */
    val derivedValue: Lazy<Int> = lazy {
        getSearchResultsTypeForFilters(filters, sortOrders, appliedFilters)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FiltersScreenArgs> = object : Parcelable.Creator<FiltersScreenArgs> {
            // currentSortOrderType travels as its enum name and comes back through valueOf; an
            // empty or unknown name makes valueOf throw IllegalArgumentException. The boolean
            // travels as an Int, and any nonzero value reads back as true.
            override fun createFromParcel(source: Parcel): FiltersScreenArgs =
                FiltersScreenArgs(filters = List(source.readInt()) { source.readSerializable() as AggregatedSearchFilter },
                                  appliedFilters = List(source.readInt()) { source.readSerializable() as AggregatedAppliedFilter },
                                  userAppliedFilters = List(source.readInt()) { source.readSerializable() as AggregatedAppliedFilter },
                                  sortOrders = List(source.readInt()) { source.readSerializable() as SortOrderType },
                                  currentSortOrderType = SortOrderType.valueOf(source.readString().orEmpty()),
                                  itemsCount = source.readInt(),
                                  isFiltersSelected = source.readInt() != 0,
                                  filterInfo = source.readSerializable() as AnalyticsFilterInfo?,
                                  inputTitle = source.readString())

            override fun newArray(size: Int): Array<FiltersScreenArgs?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(filters.size)
        filters.forEach {
            dest.writeSerializable(it)
        }
        dest.writeInt(appliedFilters.size)
        appliedFilters.forEach {
            dest.writeSerializable(it)
        }
        dest.writeInt(userAppliedFilters.size)
        userAppliedFilters.forEach {
            dest.writeSerializable(it)
        }
        dest.writeInt(sortOrders.size)
        sortOrders.forEach {
            dest.writeSerializable(it)
        }
        // The current sort order is written by name, unlike the sortOrders list, which uses
        // writeSerializable.
        dest.writeString(currentSortOrderType.name)
        dest.writeInt(itemsCount)
        dest.writeInt(if (isFiltersSelected) 1 else 0)
        dest.writeSerializable(filterInfo)
        dest.writeString(inputTitle)
    }
}
