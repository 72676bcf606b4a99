/*
 * Comparator whose rule is picked by kind, with source cast to whatever that rule needs; a source
 * of the wrong type fails with ClassCastException only when compare runs.
 */
package app.types2

import app.comparisons.Comparisons
import app.ordering.OrderedItem
import app.value.ConfigValue
import checkout.instorepoints.KeyComparator
import kotlin.jvm.functions.Function1
import java.util.Comparator

class MultiComparator(val source: Any, val kind: Int) : Comparator<Any> {

    override fun compare(first: Any, second: Any): Int = when (kind) {
        0 -> {
            val selector = source as Function1<KotlinType2, Any>
            Comparisons.compareValues(
                selector(first as KotlinType2).toString(),
                selector(second as KotlinType2).toString(),
            )
        }

        1 -> {
            val comparator = source as KeyComparator
            val compare = comparator.compare(first, second)
            // Ties under the key comparator fall back to each item's index, so equal keys keep
            // index order.
            if (compare == 0) Comparisons.compareValues(
                (first as OrderedItem).index,
                (second as OrderedItem).index,
            ) else compare
        }

        else -> {
            val order = source as List<Pair<*, *>>
            val firstValue = first as ConfigValue
            // Values rank by the position of their spec in order, matched by identity; with order
            // (a, b), a's value comes first, and an unlisted spec gets -1.
            val firstIndex = order.indexOfFirst { it.first === firstValue.spec }
            val secondValue = second as ConfigValue
            Comparisons.compareValues(
                firstIndex,
                order.indexOfFirst { it.first === secondValue.spec },
            )
        }
    }

}
