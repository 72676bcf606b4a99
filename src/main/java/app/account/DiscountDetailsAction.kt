/*
 * SerializableMarker carrying one SelleVel discount, so it can serve as an AccountMenuSectionItem
 * action.
 */
package app.account

import discount2.SelleVel

data class DiscountDetailsAction(
    val discount: SelleVel
) : SerializableMarker
