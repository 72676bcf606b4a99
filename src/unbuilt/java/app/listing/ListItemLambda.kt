/*
 * One-argument lambda over a fixed item list, with behaviour chosen by variant. Variant 0 maps an
 * index to that row's contentType. Variant 1 joins the items with the given transform and the
 * default separator, then passes the text and "proxies" to the scope's p, skipping empty lists.
 * Every higher variant only indexes the list and returns null.
 */
package app.listing

import io.sentry.m1_2
import kotlin.jvm.internal.Lambda
import ui.paging.PagingRowState

// Several list lambdas share this class; the variant picks the behaviour.
class ListItemLambda(
    val items: List<Any?>,
    val variant: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val index = (p1 as Number).toInt()
                val list = items
                val item = list[index]
                // The item must be a PagingRowState and the index in range; otherwise this throws
                // ClassCastException or IndexOutOfBoundsException.
                return (item as PagingRowState).contentType
            }
            1 -> {
                val scope = p1 as m1_2
                val eventName = "proxies"
                val list = items
                if (!list.isEmpty()) {
                    val joinedList = list.joinToString(transform = io.sentry.okhttp.c_2.e)
                    scope.p(joinedList, eventName)
                }
                return Unit
            }
            2 -> {
                val index = (p1 as Number).toInt()
                val list = items
                list[index]
                return null
            }
            3 -> {
                val index = (p1 as Number).toInt()
                val list = items
                list[index]
                return null
            }
            else -> {
                val index = (p1 as Number).toInt()
                val list = items
                list[index]
                return null
            }
        }
    }
}
