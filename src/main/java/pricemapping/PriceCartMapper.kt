/*
 * Stateless conversions from the API's price types to the app's. toPriceCart handles the cart
 * total and toPriceLabel a product's label, and both pass every money value through toPrice and
 * every enum through the small when-mappers below. Nothing is kept between calls, so the functions
 * can be called in any order. Optional API fields stay null in the result instead of taking a
 * default.
 */
package pricemapping

import app.cart2.CartDeliveryCostInfo
import app.cart2.Discount
import app.cart2.PriceCart
import app.jalreno.ClubGoldCashback
import app.money.Currency2
import app.money.Price
import app.pricing.PriceHighlightType
import app.pricing.PriceLabel
import app.pricing.PriceLabelType
import app.pricing.UnitPrice
import app.progress.BasePriceDisplayType
import com.valvotra.api.model.APIBasePriceDisplayType
import com.valvotra.api.model.APIJalreNoGoldCashback
import com.valvotra.api.model.APIMoney
import com.valvotra.api.model.APIPriceCart
import com.valvotra.api.model.APIPriceHighlightType
import com.valvotra.api.model.APIPriceLabel
import com.valvotra.api.model.APIPriceLabelType

/**
 * Maps the cart's price reply (and the money, label and cashback values it shares with the cart
 * items) to the app's price models.
 */
object PriceCartMapper {

    /**
     * Price and base are always present; duty, discount, delivery info and cashback are null
     * whenever the reply leaves them out, and a discount keeps a missing coupon code or amount as
     * null.
     */
    fun toPriceCart(api: APIPriceCart): PriceCart = PriceCart(
        price = toPrice(api.price),
        base = toPrice(api.base),
        duty = api.duty?.let(::toPrice),
        discount = api.discount?.let { Discount(it.couponCode?.value, it.discount?.let(::toPrice)) },
        deliveryCostInfo = api.deliveryCostInfo?.let {
            CartDeliveryCostInfo(toPrice(it.price), toPriceLabelType(it.priceLabelType))
        },
        acmeClubGoldCashback = api.jalreNoGoldCashback?.let(::toCashback),
    )

    /**
     * The amount is passed on unchanged; only the currency code is unwrapped from its API value
     * type.
     */
    fun toPrice(money: APIMoney): Price = Price(money.value, Currency2(money.currency.value))

    fun toCashback(cashback: APIJalreNoGoldCashback): ClubGoldCashback =
        ClubGoldCashback(cashback.showBanner, cashback.cashback?.let(::toPrice))

    fun toPriceLabel(label: APIPriceLabel): PriceLabel = PriceLabel(
        price = toPrice(label.price),
        base = label.base?.let(::toPrice),
        priceLabelType = toPriceLabelType(label.priceLabelType),
        minimalHistoricalPrice = label.minimalHistoricalPrice?.let(::toPrice),
        priceHighlightType = label.priceHighlightType?.let(::toPriceHighlightType),
        baseDiscount = label.baseDiscount,
        minimalHistoricalPriceDiscount = label.minimalHistoricalPriceDiscount,
        basePriceDisplayType = toBasePriceDisplayType(label.basePriceDisplayType),
        unitPrice = label.unitPrice?.let {
            // The unit size becomes a BigDecimal; the unit and its factor pass through as they
            // came.
            UnitPrice(toPrice(it.value), it.unit, it.unitFactor, it.size.toBigDecimal())
        },
    )

    /** A type this version does not know is shown as an exact price. */
    fun toPriceLabelType(type: APIPriceLabelType): PriceLabelType = when (type) {
        APIPriceLabelType.MINIMAL -> PriceLabelType.MINIMAL
        APIPriceLabelType.EXACT, APIPriceLabelType.UNKNOWN_TYPE -> PriceLabelType.EXACT
    }

    /** A highlight this version does not know is not highlighted. */
    fun toPriceHighlightType(type: APIPriceHighlightType): PriceHighlightType? = when (type) {
        APIPriceHighlightType.SPECIAL -> PriceHighlightType.SPECIAL
        // Mapping to null lets toPriceLabel treat an unknown highlight the same as a missing one.
        APIPriceHighlightType.UNKNOWN_TYPE -> null
    }

    fun toBasePriceDisplayType(type: APIBasePriceDisplayType?): BasePriceDisplayType = when (type) {
        APIBasePriceDisplayType.HINT -> BasePriceDisplayType.HINT
        APIBasePriceDisplayType.STROKED -> BasePriceDisplayType.STROKED
        APIBasePriceDisplayType.UNKNOWN_TYPE, null -> BasePriceDisplayType.UNKNOWN
    }
}
