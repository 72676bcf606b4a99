/*
 * Immutable banner description: style and short label are required, while the long label, timer,
 * colours, badge state, promo code, link text and banner type may be null.
 */
package app.ui.state

import app.colors.Color2
import app.pricing.ProductPromoBannerType
import com.valvotra.thesign.resources.Label
import timer.TimerProperties

data class PromoBannerState(
    val style: AddressFormField,
    val shortLabel: Label,
    val longLabel: Label?,
    val timerProperties: TimerProperties?,
    val contentColor: Color2?,
    val backgroundColor: Color2?,
    val badgePromoWideState: PromoWideState?,
    val promoCode: String?,
    val linkDescription: String?,
    val productPromoBannerType: ProductPromoBannerType?,
)
