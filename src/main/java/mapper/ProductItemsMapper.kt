package mapper

import model.ProductItems

/**
 * Keeps the first [itemsCount] products (the count comes as text from the page layout); a count
 * that is not a number, or not positive, keeps them all.
 */
fun ProductItems.transformProductItems(itemsCount: String): ProductItems {
    val count = itemsCount.trim().toIntOrNull()?.takeIf { it > 0 } ?: return this
    return copy(items = items.take(count))
}
