/*
 * Sealed search screen arguments: Filled holds an optional category id and a query, while Empty
 * holds only the optional id. Each writes its parcel by hand, with the category id as a
 * serializable first and then, for Filled only, the query. Each CREATOR delegates reading to a
 * separate creator class, which must read the fields in that same order.
 */
package com.valvotra.modivoapp.feature.search.common

import android.os.Parcel
import android.os.Parcelable
import category.CategoryId

sealed class SearchScreenArgs : Parcelable {
    abstract val categoryId: CategoryId?

    // Query of a filled search, or an empty string otherwise.
    val queryOrEmpty: String
        get() = if (this is Filled) query.orEmpty() else ""

    data class Filled(
        val selectedCategoryId: CategoryId?,
        val query: String
    ) : SearchScreenArgs() {
        /**
         * Lets callers pass only a query, leaving the category id null.
         */
        constructor(query: String) : this(null, query)

        override val categoryId: CategoryId?
            get() = selectedCategoryId

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(selectedCategoryId)
            dest.writeString(query)
        }

        companion object {
            /**
             * Exposes CREATOR as a static field, which is where Android's Parcelable lookup
             * expects it.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Filled> = FilledScreenArgsCreator()
        }
    }

    data class Empty(
        val selectedCategoryId: CategoryId?
    ) : SearchScreenArgs() {
        override val categoryId: CategoryId?
            get() = selectedCategoryId

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(selectedCategoryId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Empty> = EmptyScreenArgsCreator()
        }
    }
}
