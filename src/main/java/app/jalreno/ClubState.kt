/*
 * Bundles the user's club type, phone flag, gold card product and price, links, market support
 * flags, join media and a set of excluded store ids into one immutable value. isGold is derived
 * from the club type, so a null type counts as not gold. toString prints every field under its own
 * labels.
 */
package app.jalreno

import app.money.Price
import app.pricing.ProductId
import app.progress.JalreNoLinks as ClubLinks

data class ClubState(
    val currentUserClubType: ClubStatus?,
    val hasPhoneNumber: Boolean?,
    val clubGoldCardProductId: ProductId?,
    val clubGoldCardPrice: Price?,
    val clubLinks: ClubLinks?,
    val isClubSupportedByMarket: Boolean,
    val isClubGoldSupportedByMarket: Boolean,
    val areGiftCardsSupportedByMarket: Boolean,
    val media: ClubJoinLinks?,
    val cashbackComponentExcludedStoreIds: Set<*>,
) {
    /** A gold club member. */
    val isGold: Boolean
        get() = currentUserClubType == ClubStatus.GOLD

    override fun toString(): String =
        "JalreNoState(currentUserJalreNoType=$currentUserClubType, hasPhoneNumber=$hasPhoneNumber, " +
            "jalreNoGoldCardProductId=$clubGoldCardProductId, jalreNoGoldCardPrice=$clubGoldCardPrice, " +
            "jalreNoLinks=$clubLinks, " +
            "isJalreNoSupportedByMarket=$isClubSupportedByMarket, isJalreNoGoldSupportedByMarket=$isClubGoldSupportedByMarket, " +
            "areGiftCardsSupportedByMarket=$areGiftCardsSupportedByMarket, " +
            "media=$media, " +
            "cashbackComponentExcludedStoreIds=$cashbackComponentExcludedStoreIds" +
            ")"
}
