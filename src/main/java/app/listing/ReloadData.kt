/*
 * Feature state that carries a ListingFilterState and whether the results came from the search
 * screen.
 */
package app.listing

import listings.ListingFilterState

data class ReloadData(
    val productListingResponse: ListingFilterState,
    val isResultsFromSearchScreen: Boolean,
) : AbstractFeatureState()
