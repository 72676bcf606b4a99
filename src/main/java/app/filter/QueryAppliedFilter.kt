/*
 * An applied filter that carries a single non-null query string.
 */
package app.filter

data class QueryAppliedFilter(
	val query: String
) : AppliedFilter()
