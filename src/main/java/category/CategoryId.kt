package category

import java.io.Serializable

/**
 * Wraps the raw category id so it cannot be mixed with other ids.
 */
data class CategoryId(val value: String) : Serializable
