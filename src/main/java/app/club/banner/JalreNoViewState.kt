package app.club.banner

import app.club.JalreNoState
import app.jalreno.ClubStatus

/**
 * Which club banner a screen shows: join the club, buy gold at a price, or none.
 */
sealed interface JalreNoViewState

/** No club banner: the market has no club, or the user has nothing to join or buy. */
object JalreNoViewStateNone : JalreNoViewState

/** The join-the-club banner, for a user who is not a member yet. */
object Basic : JalreNoViewState

/**
 * Only a market with the club gets a banner: a user who is not registered is asked to join, a
 * standard member is offered gold where the market sells it at a known price.
 */
fun JalreNoState.toJalreNoViewState(): JalreNoViewState = when {
    !isClubSupportedByMarket -> JalreNoViewStateNone
    currentUserClubType == ClubStatus.NOT_REGISTERED -> Basic
    currentUserClubType == ClubStatus.STANDARD && isClubGoldSupportedByMarket && clubGoldCardPrice != null ->
        BuyGoldSubscription(clubGoldCardPrice)
    else -> JalreNoViewStateNone
}
