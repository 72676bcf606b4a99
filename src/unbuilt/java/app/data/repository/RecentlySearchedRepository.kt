package app.data.repository

import app.blocking.seamless
import app.database.AppDatabase
import app.navigation.DeeplinkToHostDestinationMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import search.SearchItem

internal class RecentlySearchedRepository(
    database: AppDatabase,
    private val destinationFactory: DeeplinkToHostDestinationMapper
) {
    val queries = database.recentlySearchedItemQuery

    private val dispatcher = Dispatchers.IO
    var items: ArrayList<SearchItem>? = null

    private val scope = MutableStateFlow<List<SearchItem>>(emptyList())

    /**
     * Loads only when items is null. If loading still leaves it null, a new empty list is returned
     * and is not kept in items.
     */
    fun getItemsOrLoad(): ArrayList<SearchItem> {
        if (items == null) {
            seamless("RecentlySearchedRepository") { load() }
        }
        return items ?: arrayListOf()
    }

    suspend fun load() {
        publish(
            withContext(dispatcher) {
                RecentlySearchedLoader().invoke()
            }
        )
    }

    // Emits a copy so collectors see a new list instance
    fun publish(list: List<SearchItem>?) {
        // Holds the latest published list; null is published as an empty list.
        scope.value = list?.toList() ?: emptyList()
    }

}
