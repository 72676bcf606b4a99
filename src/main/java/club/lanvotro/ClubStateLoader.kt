/*
 * Assembles a ClubState from the selected market's club settings and the current user's club
 * membership. A market is required; a missing user only leaves the membership fields null.
 */
package club.lanvotro

import app.auth2.UserSessionRefresher
import app.jalreno.ClubJoinLinks
import app.jalreno.ClubState
import app.markets.SelectedMarketRepository
import app.progress.ClubOfferType
import app.progress.MarketServiceType

class ClubStateLoader(
    private val selectedMarketRepository: SelectedMarketRepository,
    private val getCurrentUserUseCase: UserSessionRefresher,
) {
    suspend fun loadClubState(forceUserRefresh: Boolean): ClubState {
        // Fails with IllegalStateException when no market is selected, before any user lookup
        // happens.
        val market = selectedMarketRepository.getSelectedMarketOrNull() ?: error("Cannot get Northwind Club state - market must be selected")
        // forceUserRefresh is forwarded unchanged to the refresher.
        val user = getCurrentUserUseCase(forceUserRefresh)
        // Null when either the user or its clubData is null.
        val membership = user?.clubData
        // Service flags are read independently of each other; for each media offer type the first
        // matching link wins, and no match gives a null URL.
        return ClubState(
            currentUserClubType = membership?.type,
            hasPhoneNumber = membership?.hasPhoneNumber,
            clubGoldCardProductId = market.jalreNoGoldProductId,
            clubGoldCardPrice = market.jalreNoGoldPrice,
            clubLinks = market.jalreNoLinks,
            isClubSupportedByMarket = market.isServiceEnabled(MarketServiceType.VALVOTRA_CLUB),
            isClubGoldSupportedByMarket = market.isServiceEnabled(MarketServiceType.VALVOTRA_CLUB_GOLD),
            areGiftCardsSupportedByMarket = market.isServiceEnabled(MarketServiceType.GIFT_CARDS),
            media = ClubJoinLinks(
                joinImageUrl = market.mediaLinks.find { it.linkType == ClubOfferType.VALVOTRA_CLUB_JOIN }?.url,
                joinGoldImageUrl = market.mediaLinks.find { it.linkType == ClubOfferType.VALVOTRA_CLUB_GOLD_JOIN }?.url,
            ),
            cashbackComponentExcludedStoreIds = ClubConstants.clubIds,
        )
    }
}
