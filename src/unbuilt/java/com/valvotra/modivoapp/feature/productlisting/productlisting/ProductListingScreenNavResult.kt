/*
 * Parcelable result from product listing, carrying an optional filter state and a reset flag.
 */
package com.valvotra.modivoapp.feature.productlisting.productlisting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import listing.ListingFilterState

@Parcelize
class ProductListingScreenNavResult(
    val state: ListingFilterState?,
    val reset: Boolean
) : Parcelable
