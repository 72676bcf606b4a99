/*
 * Holds an immutable snapshot of an order: its number, items and price totals, plus the delivery,
 * address, payment, parcel locker and store pickup choices.
 */
package pl.jaltavik.component.payment.domain.model.summary

import pl.jaltavik.base.common.core.model.StorePickupPlace
import pl.jaltavik.component.payment.domain.model.AddressEntity
import pl.jaltavik.component.payment.domain.model.ItemProductEntity
import pl.jaltavik.component.payment.domain.model.method.SelectedDeliveryMethod
import pl.jaltavik.component.payment.domain.model.method.SelectedPaymentMethod
import pl.jaltavik.component.payment.domain.model.parcelloker.ParcelLocker

/**
 * Only orderNumber, items and priceSummary are required; every other field is nullable, so
 * consumers must handle a choice being absent.
 */
data class OrderSummary(
    val orderNumber: String,
    val items: List<ItemProductEntity>,
    val selectedDeliveryMethod: SelectedDeliveryMethod?,
    val selectedShippingAddress: AddressEntity?,
    val selectedBillingAddress: AddressEntity?,
    val selectedPaymentMethod: SelectedPaymentMethod?,
    val priceSummary: PriceSummary,
    val parcelLocker: ParcelLocker?,
    val storePickupPlace: StorePickupPlace?
)
