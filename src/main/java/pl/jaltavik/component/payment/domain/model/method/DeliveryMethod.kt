/*
 * Describes one delivery option by carrier and method codes, display name and logo, with
 * availability and selection flags and optional prices.
 */
package pl.jaltavik.component.payment.domain.model.method

import pl.jaltavik.base.common.core.model.deliverymethod.DeliveryMethodType
import pl.jaltavik.lib.domain.model.money.PriceWithCurrency

data class DeliveryMethod(
    val type: DeliveryMethodType,
    val carrierCode: String,
    val methodCode: String,
    val isAvailable: Boolean = true,
    val name: String,
    val logoUrl: String? = null,
    val descriptionForSelected: String? = null,
    val priceWithCurrency: PriceWithCurrency? = null,
    val priceWithCurrencyForSelected: PriceWithCurrency? = null,
    val isSelected: Boolean = false,
    val appCourier: String = ""
)
