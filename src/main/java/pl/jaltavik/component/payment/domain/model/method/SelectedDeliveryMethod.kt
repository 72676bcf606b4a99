/*
 * Immutable value holder for a chosen delivery: its price with currency, carrier and method codes
 * with display titles, and a type that may be null.
 */
package pl.jaltavik.component.payment.domain.model.method

import pl.jaltavik.base.common.core.model.deliverymethod.DeliveryMethodType
import pl.jaltavik.lib.domain.model.money.PriceWithCurrency

data class SelectedDeliveryMethod(
        val amount: PriceWithCurrency,
        val carrierCode: String,
        val carrierTitle: String,
        val methodCode: String,
        val methodTitle: String,
        val methodType: DeliveryMethodType?,
)
