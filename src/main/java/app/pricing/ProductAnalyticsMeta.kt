/*
 * Carries a product's category ids and names, manufacturer code and eco and new badge flags.
 */
package app.pricing

import category.CategoryId
import java.io.Serializable
import java.util.ArrayList

data class ProductAnalyticsMeta(
    val categoryIds: ArrayList<CategoryId>,
    val categoryNames: ArrayList<String>,
    val manufacturerCode: String,
    val hasBadgeEco: Boolean,
    val hasBadgeNew: Boolean
) : Serializable
