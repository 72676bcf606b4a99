/*
 * Immutable content that OfferContent and its children read to draw the offer.
 */
package app.membership

import app.money.Price
import com.valvotra.thesign.resources.Label

data class GoldMembershipOfferViewEntity(
	val screenTitle: Label,
	val screenSubtitle: Label,
	val image: String?,
	val title: Label,
	val benefits: List<BenefitViewEntity>,
	val membershipPrice: Price
)
