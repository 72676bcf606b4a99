package search.mapper

import java.util.Locale
import java.util.concurrent.atomic.AtomicLong
import search.SearchItem
import search.SearchedDeeplink
import search.SearchedQuery

/**
 * How a recently searched entry is stored in SQLRecentlySearchedItem: its key (one row per
 * category, type and searched value) and the time it was last searched.
 */
object SearchItemMapper {

    @JvmStatic
    fun toKey(item: SearchItem): String = when (item) {
        is SearchedQuery -> "${item.categoryId.value}:QUERY:${item.query}"
        is SearchedDeeplink -> "${item.categoryId.value}:DEEPLINK:${item.deeplink.value}"
    }

    private val lastTime = AtomicLong()

    /**
     * The moment of the search in milliseconds, zero-padded in Latin digits whatever the device's
     * locale, so that text order is time order; two
     * searches within one millisecond still get times in the order they were made.
     */
    @JvmStatic
    fun updateTime(item: SearchItem): String =
        "%020d".format(Locale.ROOT, lastTime.updateAndGet { maxOf(it + 1, System.currentTimeMillis()) })
}
