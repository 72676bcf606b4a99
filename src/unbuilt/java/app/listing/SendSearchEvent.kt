/*
 * Feature state that wraps one DefaultProductListingRowState, the product row for a search event.
 */
package app.listing

import app.productlisting.DefaultProductListingRowState

data class SendSearchEvent(
    val row: DefaultProductListingRowState,
) : AbstractFeatureState()
