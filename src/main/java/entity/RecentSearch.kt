package entity

import dq.SearchQuery

/** A query the user searched for, with when it was last searched (the `recentSearches` table). */
data class RecentSearch(
    val id: Long = 0,
    val query: String,
    val timestamp: Long,
) {
    fun toSearchQuery() = SearchQuery(query)
}
