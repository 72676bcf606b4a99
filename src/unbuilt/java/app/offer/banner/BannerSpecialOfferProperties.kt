/*
 * Display properties for a special-offer banner. isOpened and discountIcon are fixed body values,
 * so the generated equals, copy and component functions ignore them, while the hand-written
 * hashCode and toString include them.
 */
package app.offer.banner

import app.signin.TypedWrapper
import palette.Color

data class BannerSpecialOfferProperties(
    val style: TypedWrapper,
    val text: String,
    val containerColor: Color,
    val textColor: Color?,
) {
    val isOpened: Boolean = true
    val discountIcon: Nothing? = null

    /**
     * Each field multiplies the running total by 31 before adding its hash, and a null textColor
     * adds zero.
     */
    override fun hashCode(): Int {
        var result = style.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + containerColor.hashCode()
        result = 31 * result + isOpened.hashCode()
        // discountIcon is always null
        result *= 31
        result = 31 * result + (textColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "BannerSpecialOfferProperties(style=$style, text=$text, containerColor=$containerColor," +
            " isOpened=$isOpened, discountIcon=$discountIcon, textColor=$textColor)"
}
