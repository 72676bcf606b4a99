/*
 * Builds the domain Cart from a cart response, pairing each cart item with a product from the
 * given list by sku prefix and picking one shipping section. Totals, items, discount and shipping
 * are each read from nullable fields, with empty or zero defaults where values are missing.
 */
package pl.jaltavik.data.mapper.cart

import dto.CartDto
import model.Cart
import model.CartItem
import model.Product
import model.Shipping
import model.ShippingOption
import pl.jaltavik.base.common.core.extension.orZero
import pl.jaltavik.base.common.core.model.Discount
import pl.jaltavik.base.common.core.model.PriceWithCurrency
import pricing.toPriceWithCurrency
import type.StockStatus

fun CartDto.toCart(products: List<Product>): Cart {
    // Matches a cart item with the product whose sku prefixes the item's stock sku
    fun findProduct(item: CartDto.Item) = products.firstOrNull {
        // The first listed product whose sku prefixes the stock sku wins. For example, "AB" and
        // "AB1" both prefix "AB12", so list order decides. With no match, an empty Product() is
        // used.
        item.details?.stock?.sku?.startsWith(it.sku) == true
    } ?: Product()

    // Items are sorted by CartItemComparator after mapping. The discount is null when the cart has
    // no discount price, and its name is the first applied coupon code, or empty.
    return Cart(
        id = id,
        total = cart?.prices?.grandTotal?.money.toPriceWithCurrency,
        subTotal = cart?.prices?.subtotal?.money.toPriceWithCurrency,
        items = cart?.items?.filterNotNull()?.map {
            val product = findProduct(it)
            // unitTypeQuantityName comes from the matched product, so an unmatched item gets the
            // default Product's value.
            CartItem(
                quantity = it.details?.quantity.orZero().toInt().orZero(),
                cartItemId = it.details?.id.orEmpty(),
                product = product,
                reservedQuantity = it.details?.reservedQuantity?.toInt().orZero(),
                size = it.details?.sizes?.firstOrNull()?.label.orEmpty(),
                stockQuantity = it.details?.stock?.quantity?.toInt().orZero(),
                stockStatus = it.details?.stock?.status == StockStatus.IN_STOCK,
                price = it.details!!.price!!.run {
                    // The unit and total prices both take their currency from the cart grand total
                    // rather than from the item price.
                    PriceWithCurrency(
                        price = value!!.toFloat(),
                        currency = cart!!.prices!!.grandTotal!!.money.currency!!.name,
                        priceFormatted = formatted
                    )
                },
                totalPrice = it.details!!.price!!.run {
                    PriceWithCurrency(
                        price = totalValue.toFloat(), currency = cart!!.prices!!.grandTotal!!.money.currency!!.name,
                        priceFormatted = totalFormatted
                    )
                },
                unitTypeQuantityName = product.unitTypeQuantity
            )
        }.orEmpty().sortedWith(CartItemComparator()),
        discount = cart?.prices?.discount?.let { discount ->
            Discount(
                name = appliedCoupons.orEmpty().map { it?.code.orEmpty() }.firstOrNull().orEmpty(),
                value = discount.amount.money.toPriceWithCurrency
            )
        },
        anonymID = cart?.prices?.anonym?.id,
        shipping = (if (shippingAddresses.isEmpty()) {
            // Cart-level shipping options are used only when there are no shipping addresses.
            // Otherwise, the first address's shipping section applies.
            cart?.shippingOptions?.firstOrNull()?.shipping
        } else {
            shippingAddresses.firstOrNull()?.shipping
        })?.let { shippingSection ->
            Shipping(
                selected = shippingSection.selected?.let {
                    // The selected option carries an empty title.
                    ShippingOption(it.code, "", it.amount.money.toPriceWithCurrency)
                },
                availableShippingMethods = shippingSection.availableMethods?.filterNotNull()?.filter { it.available }?.map {
                    // Null entries are dropped, and only methods flagged available are offered.
                    ShippingOption(it.code.orEmpty(), it.title.orEmpty(), it.amount.money.toPriceWithCurrency)
                }.orEmpty()
            )
        } ?: Shipping()
    )
}
