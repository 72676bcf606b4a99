package product.search

import java.io.Serializable

/**
 * Search result grouped into sections; being Serializable, every nested section and item must
 * serialize too.
 */
data class ProductSearchResponse(
    val sections: List<ProductSearchSection>,
) : Serializable
