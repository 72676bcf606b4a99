package ordermodel

import orders.GetCustomerOrdersQuery
import pl.jaltavik.base.common.core.model.Address
import pl.jaltavik.base.common.core.model.DeliveryMethodType
import pl.jaltavik.base.common.core.model.PriceWithCurrency
import pl.jaltavik.base.common.core.model.StorePickupPlace

/** A page of the customer's orders and the server's paging of the whole list. */
data class AccountOrders(val orders: List<AccountOrderSummary>, val pagination: GetCustomerOrdersQuery.Pagination?)

/** A product of an order summary, by its number. */
data class OrderSummaryProduct(val productNumber: String)

/** A product of an order's details, by its number (empty when the products source has not got it). */
data class OrderDetailsProduct(val productNumber: String = "")

/** How an order is delivered: the method's name and its type, when the app knows it. */
data class DeliveryMethod(val name: String = "", val type: DeliveryMethodType? = null)

data class OrderSubtotal(
    val deliveryAmount: PriceWithCurrency,
    val total: PriceWithCurrency,
    val discount: PriceWithCurrency,
    val tax: PriceWithCurrency,
)

data class OrderProductItem(
    val imagePath: String?,
    val label: String?,
    val quantity: Int,
    val totalPrice: PriceWithCurrency,
    val pricePerItem: PriceWithCurrency,
    val product: OrderDetailsProduct,
)

data class ParcelLockerDetails(val name: String, val address: pl.jaltavik.base.common.core.model.ParcelLockerAddress)

/** One order with its delivery, payment, prices, address and lines. */
data class AccountOrderDetails(
    val orderNumber: String,
    val dateCreation: String,
    val deliveryMethod: DeliveryMethod,
    val paymentMethod: String,
    val orderSubtotal: OrderSubtotal,
    val shippingAddress: Address,
    val products: List<OrderProductItem>,
    val storePickupPlace: StorePickupPlace,
    val parcelLockerDetails: ParcelLockerDetails?,
)
