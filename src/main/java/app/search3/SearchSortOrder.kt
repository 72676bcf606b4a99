/*
 * Pairs a sort order name with its SortOrderType and supports Java serialization.
 */
package app.search3

import java.io.Serializable

data class SearchSortOrder(
  val name: String,
  val type: SortOrderType,
) : Serializable
