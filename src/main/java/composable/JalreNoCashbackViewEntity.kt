/*
 * Holds the state for a club cashback or discount row and derives its flags and description string
 * resource. The secondary constructors pull the gold-card price and the user's club type out of a
 * JalreNoState. The two-argument form fixes the context to CashbackOrderMarker with the cashback
 * shown. isGold, isGoldWithComponent and hasCashback are computed once at construction, while
 * isProfitable and descriptionRes are recomputed on every read.
 */
package composable

import java.io.Serializable
import app.jalreno.ClubStatus
import app.club.JalreNoState
import app.money.Price
import pl.jaltavik.eobuwieapp.R

data class JalreNoCashbackViewEntity(
    val cashback: Price?,
    val goldPrice: Price?,
    val componentContext: modulesMarker,
    val userJalreNoType: ClubStatus?,
    val showJalreNoCashback: Boolean
): Serializable {

    /**
     * A null clubState leaves both goldPrice and userJalreNoType null, so isGold and isProfitable
     * come out false.
     */
    constructor(
        cashback: Price?,
        componentContext: modulesMarker,
        clubState: JalreNoState?,
        showJalreNoCashback: Boolean
    ) : this(
        cashback,
        goldPrice = clubState?.clubGoldCardPrice,
        componentContext,
        clubState?.currentUserClubType,
        showJalreNoCashback
    )

    constructor(cashback: Price?, clubState: JalreNoState?) : this(
        cashback,
        componentContext = CashbackOrderMarker,
        clubState,
        true
    )

    /**
     * True only for STANDARD members with both prices known and a lower gold price. For example,
     * gold 20 against cashback 30 gives true, and 30 against 30 gives false.
     */
    val isProfitable: Boolean
        get() {
            return userJalreNoType == ClubStatus.STANDARD &&
                    if (goldPrice != null && cashback != null)
                        goldPrice.value < cashback.value
                    else false
        }

    /**
     * UNAVAILABLE counts as gold as well.
     */
    val isGold: Boolean = userJalreNoType == ClubStatus.GOLD || userJalreNoType == ClubStatus.UNAVAILABLE

    val isGoldWithComponent: Boolean = componentContext is DiscountMarker && isGold

    /**
     * A discount context never shows a cashback, even when one is set.
     */
    val hasCashback: Boolean = componentContext !is DiscountMarker && cashback != null

    val descriptionRes: Int
        get() = when (componentContext) {
            DiscountMarker -> R.string.valvotra_club_discount_component_description

            CashbackProductMarker -> if (isGold) {
                R.string.valvotra_club_cashback_component_gold_description_label
            } else if (isProfitable) {
                R.string.valvotra_club_cashback_component_gold_profitable_description_label
            } else {
                R.string.valvotra_club_cashback_component_description_label
            }

            CashbackOrderMarker -> if (isGold) {
                R.string.valvotra_club_cashback_component_gold_description_label
            } else {
                R.string.valvotra_club_cashback_component_description_label
            }
        }
}
