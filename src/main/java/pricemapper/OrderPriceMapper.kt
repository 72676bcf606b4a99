package pricemapper

import orderfragment.OrderMoney
import pl.jaltavik.base.common.core.model.PriceWithCurrency

/** An order's price; a missing one reads as the empty (free) price. */
fun OrderMoney?.toPriceWithCurrency() =
    PriceWithCurrency(this?.amount?.toFloat() ?: 0f, this?.currency.orEmpty(), this?.formatted.orEmpty())
