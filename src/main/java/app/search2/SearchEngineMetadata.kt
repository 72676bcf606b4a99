package app.search2

/**
 * Groups a search query with its attribution token, optional entity and offset, and page
 * categories.
 */
data class SearchEngineMetadata(
    val entity: String?,
    val attributionToken: String,
    val searchEngineOffset: Int?,
    val pageCategories: ArrayList<PageCategory>,
    val searchQuery: String,
)
