/*
 * A single brand result, with its product count and link target.
 */
package brands

import app.address.Deeplink

data class SearchBrand(
    val label: String,
    val productsQuantity: Int,
    val deeplink: Deeplink
)
