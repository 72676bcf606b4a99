package club.lanvotro

import app.auth2.UserSessionRefresher
import app.jalreno.ClubJoinLinks
import app.club.ClubState
import app.markets.SelectedMarketRepository
import app.progress.ClubOfferType
import app.progress.MarketServiceType

/**
 * Builds ClubState by combining the selected market's settings with the current user's club
 * membership.
 */
class ClubStateLoader(
    private val selectedMarketRepository: SelectedMarketRepository,
    private val getCurrentUserUseCase: UserSessionRefresher,
) {
    suspend fun loadClubState(forceUserRefresh: Boolean): ClubState {
        // A selected market is required and its absence throws, because product, price, links and
        // service flags all come from it.
        val market = selectedMarketRepository.getSelectedMarketOrNull() ?: error("Cannot get Northwind Club state - market must be selected")
        val user = getCurrentUserUseCase.refreshSession(forceUserRefresh)
        // Without a user or club data, status and isMember stay null instead of false.
        val membership = user?.clubData
        return ClubState(
            status = membership?.clubStatus(),
            isMember = membership?.isMember(),
            goldProductId = market.clubGoldProductId,
            goldPrice = market.clubGoldPrice,
            clubLinks = market.clubLinks,
            isClubEnabled = market.isMarketServiceEnabled(MarketServiceType.VALVOTRA_CLUB),
            isClubGoldEnabled = market.isMarketServiceEnabled(MarketServiceType.VALVOTRA_CLUB_GOLD),
            isGiftCardsEnabled = market.isMarketServiceEnabled(MarketServiceType.GIFT_CARDS),
            clubJoinLinks = ClubJoinLinks(
                joinUrl = market.mediaLinks.find { it.linkType == ClubOfferType.VALVOTRA_CLUB_JOIN }?.url,
                goldJoinUrl = market.mediaLinks.find { it.linkType == ClubOfferType.VALVOTRA_CLUB_GOLD_JOIN }?.url,
            ),
            clubIds = ClubConstants.clubIds,
        )
    }
}
