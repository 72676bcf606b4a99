/*
 * Fetches order data from the checkout endpoint and maps it into domain models. Payment status
 * strings become a PaymentStatus value. The success-page response is flattened into an
 * OrderSummary, and product details are resolved first through a caller-supplied suspend lookup
 * keyed by variant names. Most nested fields are optional and become null or empty, but a missing
 * price summary throws.
 */
package pl.jaltavik.data.repository

import checkoutapi.Checkout.CheckoutResponse
import deliverymapping.toDeliveryInfo
import deliverymapping.toStorePickup
import domainrepository.OrderSummaryRepository
import ordersummary.OrderSummary
import ordersummary.OrderSummaryDetails
import ordersummary.Product
import payment.PaymentDetails
import paymentstatus.PaymentStatus
import pl.jaltavik.base.common.core.exception.EmptyResponseException
import pl.jaltavik.base.common.core.model.Discount
import pl.jaltavik.base.common.core.model.StorePickupPlace
import pl.jaltavik.data.endpoint.CheckoutEndpoint
import pricemapping.toPriceWithCurrency
import summarymapping.fromInvoiceAddress
import summarymapping.fromPaymentRef
import summarymapping.toCartItems

class OrderSummaryRepositoryImpl(
    private val checkoutEndpoint: CheckoutEndpoint,
) : OrderSummaryRepository {

    override suspend fun getOrderPaymentStatus(orderId: String): PaymentStatus {
        val paymentStatus = checkoutEndpoint.getOrderPaymentStatus(orderId)
        // Only these three exact uppercase strings are accepted; any other value, such as
        // "pending", makes error throw an IllegalStateException.
        return when (paymentStatus) {
            "PENDING" -> PaymentStatus.PENDING
            "CANCELED" -> PaymentStatus.CANCELED
            "COMPLETED" -> PaymentStatus.COMPLETED
            else -> error("Payment status undefined")
        }
    }

    override suspend fun getOrderSummary(
        orderId: String,
        getProducts: suspend (names: List<String>) -> List<Product>,
    ): OrderSummary {
        val response = checkoutEndpoint.getSuccessPageData(orderId)
        // Products are looked up before the response is unpacked so that toCartItems can match
        // items against them.
        val products = this.getProducts(getProducts = getProducts, checkoutResponse = response)
        val data = response.data
        // A missing id gives an empty order number instead of failing.
        val orderNumber = response.id ?: ""
        // Store pickup comes from the first item and billing from the last, so with a single item
        // both come from the same one.
        val storePickup = data?.items?.firstOrNull()?.product?.address?.toStorePickup()
        val items = data?.order?.productList?.items?.toCartItems(products) ?: emptyList()
        val deliveryInfo = data?.payment?.deliveryAddress?.toDeliveryInfo()
        val paymentPriceSummary = data?.summary?.paymentRef?.fromPaymentRef()
        val billingPriceSummary = data?.items?.lastOrNull()?.invoiceAddress?.fromInvoiceAddress()
        // The price summary is the one required part; without it the whole call fails even if
        // other data is present.
        val summary = data?.order?.prices?.summary ?: throw EmptyResponseException("Success page prices response is empty")
        // The discount name is the response status code, or empty if that code is absent, and the
        // delivery price is null when there is no store pickup.
        val summaryDetails = OrderSummaryDetails(
            discount = summary.discount?.info?.let { Discount(name = response.status?.code.orEmpty(), price = it.detail.price.toPriceWithCurrency()) },
            totalPrice = summary.total?.price.toPriceWithCurrency(),
            totalTax = summary.tax?.price.toPriceWithCurrency(),
            shippingName = summary.shipping?.name,
            deliveryPrice = storePickup?.price,
        )
        val payment = data?.order?.paymentNumber?.let { PaymentDetails(paymentNumber = it) }
        val orderSummary = OrderSummary(
            orderNumber = orderNumber,
            cartItems = items,
            deliveryPlace = storePickup,
            billingSummary = billingPriceSummary,
            paymentSummary = paymentPriceSummary,
            deliveryAddress = deliveryInfo,
            details = summaryDetails,
            payment = payment,
            pickupPlace = data?.order?.pickupName?.let(::StorePickupPlace),
        )
        return orderSummary
    }

    // Resolves the non-empty variant names of the ordered items into products.
    suspend fun getProducts(
        checkoutResponse: CheckoutResponse,
        getProducts: suspend (names: List<String>) -> List<Product>,
    ): List<Product> {
        // A null item maps to an empty name and is filtered out. If the item list is absent, the
        // lookup is skipped. If every name is empty, the lookup still runs with an empty list.
        val itemsNames = checkoutResponse.data?.order?.productList?.items?.map { item -> item?.variant?.details?.name.orEmpty() }
            ?.filter { it.isNotEmpty() }
            ?: return emptyList()
        return getProducts(itemsNames)
    }
}
