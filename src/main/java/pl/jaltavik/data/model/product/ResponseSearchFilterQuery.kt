/*
 * Holds a search filter query with an attribute and a range, both nullable.
 */
package pl.jaltavik.data.model.product

data class ResponseSearchFilterQuery(
    val attribute: String?,
    val range: String?
)
