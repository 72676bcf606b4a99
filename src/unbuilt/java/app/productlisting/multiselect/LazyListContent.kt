/*
 * Fills a lazy column with one row per list element, using kind to pick the key, content-type and
 * row builders. Kinds 0 and 1 differ only in their helpers and numeric arguments; any other kind
 * adds rows without keys or content types and then one trailing item.
 */
package app.productlisting.multiselect

import androidx.compose.runtime.ListKeyLambda
import composable.ComposableLambdaHolder
import lazycolumn.LazyColumnScope
import lazylist.IndexedKeyLambda
import listrows.ItemRowLambda
import categories2.NavigationResult2
import shared.ItemKeyLambda

class LazyListContent(
    @JvmField val items: List<Any?>,
    @JvmField val itemContent: Function1<Any?, Any?>,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        val scope = obj as LazyColumnScope
        when (kind) {
            0 -> {
                val keySelector = ItemKeyLambda(23)
                val list = items
                val size = list.size
                // The key is derived per index from the list, and the content type comes from
                // ItemAccessor over the same list.
                val key = IndexedKeyLambda(3, keySelector, list)
                val contentType = ItemAccessor(list, 0)
                val content = FilterItemContent(0, list, itemContent)
                // The row count is fixed at the list's size when this runs.
                scope.items(size, key, contentType, ComposableLambdaHolder(-632812321, content, true))
            }
            1 -> {
                val keySelector = ListKeyLambda(29)
                val list = items
                val size = list.size
                val key = IndexedKeyLambda(16, keySelector, list)
                val contentType = ItemAccessor(list, 2)
                val content = FilterItemContent(1, list, itemContent)
                scope.items(size, key, contentType, ComposableLambdaHolder(-1091073711, content, true))
            }
            else -> {
                val list = items
                val size = list.size
                val row = ItemRowLambda(3, list, itemContent)
                scope.items(size, itemContent = ComposableLambdaHolder(673823301, row, true))
                // Added after all rows, so it always appears last.
                scope.item(content = NavigationResult2.trailingItem)
            }
        }
        return Unit
    }
}
