/*
 * Serializable response holding the promotions as a mutable ArrayList of PromotionsItem.
 */
package app.account

import java.io.Serializable

data class PromotionsResponse(
    val items: ArrayList<PromotionsItem>
) : Serializable
