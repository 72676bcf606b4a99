/*
 * Feature state that holds a product together with search metadata, which may be null.
 */
package app.listing

import app.products.Product
import app.search2.SearchEngineMetadata

data class OpenProductDetailsScreen(
    val product: Product,
    val searchEngineMetadata: SearchEngineMetadata?,
) : AbstractFeatureState()
