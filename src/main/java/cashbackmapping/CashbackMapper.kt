package cashbackmapping

import app.giftcard.ConfigKind
import app.giftcard.GiftCards

/**
 * The cashback the analytics tracker reports: the balance of the club's gold card, or null when
 * the cart holds no such card.
 */
fun mapToCashbackInfoState(giftCards: GiftCards): Float? =
    giftCards.cards.firstOrNull { it.type == ConfigKind.VALVOTRA_CLUB_GOLD }?.balance?.value?.toFloat()
