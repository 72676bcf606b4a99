/*
 * A search item carrying a query string. Equality, hashing and text use category, label and query,
 * as a data class would.
 */
package search

import category.CategoryId

class SearchedQuery(
    override val label: String,
    val query: String,
    override val categoryId: CategoryId
) : SearchItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchedQuery) return false
        return categoryId == other.categoryId && label == other.label && query == other.query
    }

    override fun hashCode(): Int {
        // Mixes the hashes with 31 over the same fields as equals, so equal items hash alike.
        var result = categoryId.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + query.hashCode()
        return result
    }

    override fun toString(): String =
        "SearchedQuery(categoryId=$categoryId, label=$label, query=$query)"
}
