/*
 * An applied filter holding a mutable ArrayList of product ids, compared by its contents.
 */
package app.filter

import app.pricing.ProductId
import java.util.ArrayList

data class ProductListAppliedFilter(
    val productIds: ArrayList<ProductId>,
): AppliedFilter()
