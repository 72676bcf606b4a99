package product.search

import java.io.Serializable
import java.util.ArrayList

/**
 * A titled group of search hits, held in a concrete ArrayList, which is itself serializable.
 */
data class ProductSearchSection(
    val title: String,
    val items: ArrayList<ProductSearchSectionItem>,
) : Serializable
