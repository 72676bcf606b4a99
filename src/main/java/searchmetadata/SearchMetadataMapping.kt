package searchmetadata

import app.search2.PageCategory
import app.search2.SearchEngineMetadata
import com.valvotra.api.model.APISearchEngineMetadata

/**
 * The search engine's metadata of a listing reply, for the [query] that was searched.
 */
fun APISearchEngineMetadata.toSearchMetadata(query: String): SearchEngineMetadata = SearchEngineMetadata(
    entity = entity,
    attributionToken = attributionToken,
    searchEngineOffset = searchEngineOffset,
    pageCategories = pageCategories.mapTo(ArrayList()) { PageCategory(it.value) },
    searchQuery = query,
)
