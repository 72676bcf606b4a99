/*
 * Bundles a category search filter, the selected category ids, two lists of applied category
 * filters and an optional title into a Parcelable for screen arguments. writeToParcel stores each
 * list as a count followed by that many Serializable items. CREATOR reads them back in the same
 * order, so both methods must change together.
 */
package com.valvotra.modivoapp.feature.productlisting.common

import android.os.Parcel
import android.os.Parcelable
import app.filter.CategoryAppliedFilter
import app.filter.CategorySearchFilter
import category.CategoryId

data class CategoriesFilterScreenArgs(
    val filter: CategorySearchFilter,
    val selectedCategories: List<CategoryId>,
    val appliedFilters: List<CategoryAppliedFilter>,
    val userAppliedFilters: List<CategoryAppliedFilter>,
    val inputTitle: String?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoriesFilterScreenArgs> = object : Parcelable.Creator<CategoriesFilterScreenArgs> {
            // Each List(count) call reads the count first and then that many items. For example, a
            // count of 2 consumes the next two serializable values before the next list's count is
            // read.
            override fun createFromParcel(source: Parcel): CategoriesFilterScreenArgs =
                CategoriesFilterScreenArgs(
                    filter = source.readSerializable() as CategorySearchFilter,
                    selectedCategories = List(source.readInt()) { source.readSerializable() as CategoryId },
                    appliedFilters = List(source.readInt()) { source.readSerializable() as CategoryAppliedFilter },
                    userAppliedFilters = List(source.readInt()) { source.readSerializable() as CategoryAppliedFilter },
                    inputTitle = source.readString()
                )

            override fun newArray(size: Int): Array<CategoriesFilterScreenArgs?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(filter)

        dest.writeInt(selectedCategories.size)
        selectedCategories.forEach {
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

        // inputTitle is written last and may be null, in which case readString returns null.
        dest.writeString(inputTitle)
    }
}
