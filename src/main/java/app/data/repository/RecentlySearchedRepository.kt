package app.data.repository

import app.address.Deeplink
import app.address.DeeplinkParser
import app.address.UnknownDestination
import app.blocking.seamless
import app.database.AppConfig
import category.CategoryId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import search.SearchItem
import search.SearchedDeeplink
import search.SearchedQuery

class RecentlySearchedRepository(
    database: AppConfig,
    private val destinationFactory: DeeplinkParser
) {
    val queries = database.recentlySearchedItemQuery

    val dispatcher = Dispatchers.IO
    var items: ArrayList<SearchItem>? = null

    val scope = MutableStateFlow<List<SearchItem>>(emptyList())

    /**
     * Loads only when items is null. If loading still leaves it null, a new empty list is returned
     * and is not kept in items.
     */
    fun getItemsOrLoad(): ArrayList<SearchItem> {
        if (items == null) {
            seamless("RecentlySearchedRepository") { readItems() }
        }
        return items ?: arrayListOf()
    }

    /**
     * Reads every stored row.
     * Any type other than QUERY or DEEPLINK throws, which aborts the whole load. Deeplinks that no
     * longer resolve are deleted from storage and kept out of items; the full list is returned.
     */
    private fun readItems(): List<SearchItem> {
        val items = queries.selectAll().executeAsList().map { entity ->
            when (entity.type) {
                "QUERY" -> SearchedQuery(entity.label, entity.itemValue, CategoryId(entity.categoryId))
                "DEEPLINK" -> SearchedDeeplink(CategoryId(entity.categoryId), entity.label, Deeplink(entity.itemValue))
                else -> throw IllegalArgumentException("No mapper for: %s".format(entity.type))
            }
        }
        val invalidItems: List<SearchItem> = items
            .filterIsInstance<SearchedDeeplink>()
            .filter { destinationFactory.resolve(it.deeplink) == UnknownDestination }
        for (item in invalidItems) {
            queries.deleteByKey(search.mapper.SearchItemMapper.toKey(item))
        }
        val validItems = items.toMutableList()
        validItems.removeIf { invalidItems.contains(it) }
        this.items = ArrayList(validItems)
        return items
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun load() {
        publish(
            withContext(dispatcher, RecentlySearchedLoader(this, null) as suspend CoroutineScope.() -> List<SearchItem>)
        )
    }

    /** Puts the item first (the same entry searched again moves up) and stores it. */
    suspend fun insert(item: SearchedDeeplink) = withContext(dispatcher) { InsertRecentSearchAction(this@RecentlySearchedRepository, item)() }

    @Suppress("UNCHECKED_CAST")
    suspend fun remove(item: SearchItem) {
        withContext(dispatcher, RecentlySearchedRemover(this, item, null) as suspend CoroutineScope.() -> Unit)
    }

    suspend fun removeByCategory(categoryId: CategoryId) = withContext(dispatcher) { ClearCategoryAction(this@RecentlySearchedRepository, categoryId)() }

    // Emits a copy so collectors see a new list instance
    fun publish(list: List<SearchItem>?) {
        // Holds the latest published list; null is published as an empty list.
        scope.value = list?.toList() ?: emptyList()
    }

}
