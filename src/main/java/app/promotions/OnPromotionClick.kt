/*
 * An event carrying the tapped promotion item to the screen's events callback.
 */
package app.promotions

import app.account.PromotionsItem

internal data class OnPromotionClick(
    val item: PromotionsItem,
) : PromotionsEvent()
