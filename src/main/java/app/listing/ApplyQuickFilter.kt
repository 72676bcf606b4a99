/*
 * Data-class feature state that carries one DeeplinkLabel as its quick-filter entity.
 */
package app.listing

import app.productlisting.DeeplinkLabel

data class ApplyQuickFilter(
    val quickFilterViewEntity: DeeplinkLabel,
) : AbstractFeatureState()
