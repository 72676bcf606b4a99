/*
 * Models the two ways a product listing can be opened: from a deep link destination or from a
 * search query. Both expose the same name, description and title, but each variant works them out
 * differently. DeepLinkArgs takes all three from its destination, while QueryArgs has no name or
 * description and builds its title from its input text. Each variant writes its own fields to a
 * parcel and has its own creator.
 */
package com.valvotra.modivoapp.component.appnavigator

import app.address.ProductListingDestination
import category.CategoryId
import com.valvotra.thesign.resources.Label

sealed class ProductListingArgs : android.os.Parcelable {

    abstract val name: String?
    abstract val description: String?
    abstract val title: Label?

    data class DeepLinkArgs(val destination: ProductListingDestination) : ProductListingArgs() {
        // Name and description come straight from the destination's campaign hash and campaign id,
        // so either one is null when the destination has no value for it.
        override val name: String?
            get() = destination.campaignHash
        override val description: String?
            get() = destination.campaignId
        // A Label is built only when an input title exists; otherwise the title stays null.
        override val title: Label?
            get() = destination.inputTitle?.let { Label.fromText(it) }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            dest.writeSerializable(destination)
        }

        companion object {
            @JvmField
            val CREATOR: android.os.Parcelable.Creator<DeepLinkArgs> = DeepLinkArgsCreator()
        }
    }

    data class QueryArgs(
        val query: String,
        val inputTitle: String?,
        val categoryId: CategoryId?
    ) : ProductListingArgs() {
        /**
         * Reuses the query as the title text, so QueryArgs("boots", null) gets a title made from
         * "boots".
         */
        constructor(query: String, categoryId: CategoryId?) : this(query, query, categoryId)

        override val name: String?
            get() = null
        override val description: String?
            get() = null
        override val title: Label?
            get() = inputTitle?.let { Label.fromText(it) }

        // Hash and text follow the query, categoryId, inputTitle order.
        override fun hashCode(): Int {
            // Combines the fields with the multiplier 31 and counts a null categoryId or
            // inputTitle as 0. The generated equals compares the same three fields, so equal
            // objects still get equal hashes.
            var result = query.hashCode()
            result = result * 31 + (categoryId?.hashCode() ?: 0)
            result = result * 31 + (inputTitle?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "QueryArgs(query=$query, categoryId=$categoryId, inputTitle=$inputTitle)"

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            // The order is query, categoryId, inputTitle, which differs from the constructor
            // order; reading must follow this exact order.
            dest.writeString(query)
            dest.writeSerializable(categoryId)
            dest.writeString(inputTitle)
        }

        companion object {
            @JvmField
            val CREATOR: android.os.Parcelable.Creator<QueryArgs> = QueryArgsCreator()
        }
    }
}
