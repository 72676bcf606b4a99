/*
 * Describes a promo banner with long and short text, optional icon, colors, type, promo date,
 * promo code and link description.
 */
package app.pricing

import app.color.Color2
import app.media2.ThemeMediaImageItem
import java.io.Serializable

data class ProductPromoBanner(
    val longText: String,
    val shortText: String,
    val iconUrl: ThemeMediaImageItem?,
    val contentColor: Color2?,
    val backgroundColor: Color2?,
    val productPromoBannerType: ProductPromoBannerType?,
    val promoDate: PromoDate?,
    val promoCode: String?,
    val linkDescription: String?
) : Serializable
