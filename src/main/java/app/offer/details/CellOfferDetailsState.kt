/*
 * Display state for an offer-details cell: title, store name, bullet rows, divider and title
 * flags, plus optional price, button label and promo badge.
 */
package app.offer.details

import app.badge.BadgePromoWideData
import com.valvotra.thesign.resources.Label
import pricing.PriceData

internal data class CellOfferDetailsState(
    val title: Label,
    val storeName: Label,
    val bulletStates: ArrayList<BulletState>,
    val showDivider: Boolean,
    val hideTitle: Boolean,
    val priceData: PriceData? = null,
    val buttonLabel: Label? = null,
    val badgePromoWideData: BadgePromoWideData? = null,
)
