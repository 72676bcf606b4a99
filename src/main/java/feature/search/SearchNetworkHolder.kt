package feature.search

import feature.search.network.SearchNetwork
import searchui.SearchUiItem

/**
 * Wraps the search network so it can be passed around as one value.
 */
class SearchNetworkHolder(val searchNetwork: SearchNetwork) {

    /** The CMS search screen's tabs: one per category of the search page, nothing searched yet. */
    suspend operator fun invoke(): List<SearchUiItem> =
        searchNetwork.fetchSearchCategories().tabs.map { SearchUiItem(it.categoryId, it.title) }
}
