/*
 * Groups category id and name lists with a manufacturer code for analytics.
 */
package app.cart2

import java.io.Serializable

data class CartProductAnalyticsMeta(
    val categoryIds: ArrayList<String>,
    val categoryNames: ArrayList<String>,
    val manufacturerCode: String
) : Serializable
