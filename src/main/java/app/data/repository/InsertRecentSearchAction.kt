/*
 * Makes a searched deeplink the most recent entry, first in the list from getItemsOrLoad, then in
 * storage through owner.queries, and then publishes the list. In storage, a row with the same key
 * gets a new update time; otherwise a row is inserted, and deleteOlderItems runs for that category
 * with a limit of five.
 */
package app.data.repository

import search.SearchItem
import search.SearchedDeeplink
import search.mapper.SearchItemMapper

internal class InsertRecentSearchAction(
    private val owner: RecentlySearchedRepository,
    private val item: SearchedDeeplink
) {
    suspend operator fun invoke() {
        with(owner) {
            val updatedList = getItemsOrLoad().apply {
                val categoryId = item.categoryId
                // Comparing keys removes any earlier copy of this search, so it moves to the front
                // instead of appearing twice.
                removeIf { SearchItemMapper.toKey(it) == SearchItemMapper.toKey(item) }
                add(0, item)
                val countInCategory =
                    filter { it.categoryId == categoryId }.size
                val lastItemInCategory: SearchItem?
                //Maximum number of recently added search items by category
                if (countInCategory > 5)
                    // With five entries already in the category, adding one makes the count six,
                    // so the last one in list order is removed; at most one goes per call.
                    lastItemInCategory =
                        findLast { it.categoryId == categoryId }
                else
                    lastItemInCategory = null
                lastItemInCategory?.let { remove(it) }
            }

            item.categoryId.let { category ->
                val queries = owner.queries
                val cached =
                    queries.selectByKey(SearchItemMapper.toKey(item)).executeAsOneOrNull()
                if (cached != null)
                    queries.updateSearchItem(
                        SearchItemMapper.updateTime(item),
                        cached.id
                    )
                else {
                    queries.insertSearchedItem(
                        categoryId = category.value,
                        label = item.label,
                        itemValue = item.deeplink.value,
                        type = "DEEPLINK",
                        key = SearchItemMapper.toKey(item),
                        updatedAt = SearchItemMapper.updateTime(item)
                    )
                    /*downStream search items*/
                    queries.deleteOlderItems(
                        categoryId = category.value,
                        limit = 5L
                    )
                }
            }
            publish(updatedList)
        }
    }
}
