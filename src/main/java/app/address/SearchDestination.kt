/*
 * Search target; the parser supplies an empty query when no value decodes.
 */
package app.address

data class SearchDestination(val query: String) : CustomDestination()
