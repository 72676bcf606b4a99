package dq

/** A recently searched query. */
data class SearchQuery(val query: String)
