package category

import java.io.Serializable

/**
 * The id of a product category, as the API and deeplinks carry it.
 */
data class CategoryId(val value: String) : Serializable
