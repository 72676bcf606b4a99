package pw

import dq.SearchQuery
import dq.SearchResult

/** The search box's data: the recently searched queries and the autocomplete answer to a query. */
interface SearchQueryRepository {
    suspend fun getRecentlySearchedQueries(limit: Int): List<SearchQuery>

    suspend fun search(query: String): SearchResult
}
