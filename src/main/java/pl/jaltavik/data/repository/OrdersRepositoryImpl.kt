/*
 * Turns order responses from the orders endpoint into account order models and attaches product
 * data that comes from a product provider passed in by the caller. For one order, the code fetches
 * the order and reads the store locale. It then collects the line product numbers, calls the
 * provider once and maps the response with the details extension. For a page of orders, it gathers
 * the distinct non-empty product numbers across every returned order and calls the provider once,
 * or not at all when there are none. It then maps each order node to a summary and matches the
 * products by number.
 */
package pl.jaltavik.data.repository

import countrycode.toCountryCode
import kotlinx.coroutines.flow.first
import orderfragment.OrderNode
import ordermodel.AccountOrderDetails
import ordermodel.AccountOrderSummary
import ordermodel.AccountOrders
import ordermodel.DeliveryMethod
import ordermodel.OrderDetailsProduct
import ordermodel.OrderProductItem
import ordermodel.OrderSubtotal
import ordermodel.OrderSummaryProduct
import ordermodel.ParcelLockerDetails
import orders.GetCustomerOrderQuery
import data.OrdersRepository
import pl.jaltavik.base.common.core.exception.EmptyResponseException
import pl.jaltavik.base.common.core.extension.orZero
import pl.jaltavik.base.common.core.extension.printUiWithDayMonthYearFormat
import pl.jaltavik.base.common.core.extension.require
import pl.jaltavik.base.common.core.model.Address
import pl.jaltavik.base.common.core.model.Country
import pl.jaltavik.base.common.core.model.DeliveryMethodType
import pl.jaltavik.base.common.core.model.ParcelLockerAddress
import pl.jaltavik.base.common.core.model.SortOrder
import pl.jaltavik.base.common.core.model.StorePickupPlace
import pl.jaltavik.base.common.core.model.getDeliveryMethodType
import pl.jaltavik.base.common.core.utils.getOrderDateFormatter
import pl.jaltavik.data.endpoint.OrdersEndpoint
import pl.jaltavik.data.proto.StoreSettingsDataStore
import pricemapper.toPriceWithCurrency
import org.joda.time.format.DateTimeFormatter

internal class OrdersRepositoryImpl(
    private val ordersEndpoint: OrdersEndpoint,
    private val storeSettingsDataStore: StoreSettingsDataStore,
) : OrdersRepository {

    override suspend fun getAccountOrderDetails(
        orderNumber: String,
        productsProvider: suspend (productNumbers: List<String>) -> List<OrderDetailsProduct>,
    ): AccountOrderDetails = with(ordersEndpoint) {
        val orderDetailsResponse: GetCustomerOrderQuery.CustomerOrder = getOrderDetails(orderId = orderNumber)

        // first() suspends until the settings flow emits and takes only its current value. The
        // locale is used only to choose the store pickup name.
        val locale: String = storeSettingsDataStore.storeLocale.first()

        // Lines with no product reference are skipped, so the provider can get fewer numbers than
        // there are lines. Duplicate numbers are passed through as they are.
        val orderLinesNumbers: List<String> = orderDetailsResponse.lines.mapNotNull { orderLineNode ->
            orderLineNode?.orderLine?.productReference?.number
        }
        val products: List<OrderDetailsProduct> = productsProvider(orderLinesNumbers)

        orderDetailsResponse.toAccountOrderDetails(
            orderNumber = orderNumber,
            locale = locale,
            products = products,
            orderDateFormat = getOrderDateFormatter(),
        )
    }

    /**
     * Throws EmptyResponseException when the shipping delivery is missing. The order number from
     * the response wins, and the orderNumber argument is used only when it is null.
     */
    fun GetCustomerOrderQuery.CustomerOrder.toAccountOrderDetails(
        orderNumber: String,
        locale: String,
        products: List<OrderDetailsProduct>,
        orderDateFormat: DateTimeFormatter,
    ): AccountOrderDetails {

        val orderDetails = this.shipping
        val orderDetailsDelivery = orderDetails?.delivery

        return AccountOrderDetails(
            orderNumber = this.number ?: orderNumber,
            dateCreation = orderDateFormat.parseDateTime(this.createdAt).printUiWithDayMonthYearFormat(),
            deliveryMethod = orderDetailsDelivery?.run {
                DeliveryMethod(
                    method?.name.orEmpty(),
                    getDeliveryMethodType(method?.code),
                )
            } ?: DeliveryMethod(),
            paymentMethod = payment?.name.orEmpty(),
            orderSubtotal = OrderSubtotal(
                deliveryAmount = deliveryPrice?.value.toPriceWithCurrency(),
                total = total?.value.toPriceWithCurrency(),
                discount = discount?.value.toPriceWithCurrency(),
                tax = tax?.value.toPriceWithCurrency(),
            ),
            shippingAddress = orderDetailsDelivery?.run {
                // Only the first entry of the street list is used. The address is never marked as
                // default billing or shipping.
                Address(
                    houseNumber = houseNumber.orZero(),
                    street = street?.firstOrNull().require(),
                    city = city.require(),
                    postCode = postcode.require(),
                    state = state.require(),
                    country = Country(
                        countryCode = country?.code?.toCountryCode()
                    ),
                    isDefaultBilling = false,
                    isDefaultShipping = false,
                    phoneNumber = phone.orEmpty(),
                    companyName = company,
                    firstName = firstName,
                    lastName = lastName,
                    formattedAdrrInfo = formattedAddrInfo.require()
                )
            } ?: throw EmptyResponseException("shippingAddress is null"),
            products = lines.mapNotNull { orderLineNode ->
                val product: OrderDetailsProduct? = products.find { product ->
                    product.productNumber == orderLineNode?.orderLine?.productReference?.number
                }
                orderLineNode?.orderLine?.run {
                    OrderProductItem(
                        imagePath = assets.firstOrNull()?.image,
                        label = label,
                        quantity = quantity?.toInt().orZero(),
                        totalPrice = totalPrice?.value.toPriceWithCurrency(),
                        pricePerItem = pricePerItem?.value.toPriceWithCurrency(),
                        product = product ?: OrderDetailsProduct()
                    )
                }
            },
            storePickupPlace = StorePickupPlace(
                name = storePickup?.names?.find { localisedField ->
                    localisedField?.locale == locale
                }?.value.orEmpty()
            ),
            parcelLockerDetails = parcelLocker?.details?.let { parcelLockerDetails ->
                ParcelLockerDetails(
                    name = parcelLockerDetails.name.orEmpty(),
                    address = ParcelLockerAddress(
                        logoUrl = parcelLockerDetails.logoUrl.orEmpty(),
                        logoTitle = parcelLockerDetails.logoTitle.orEmpty(),
                        addressLine1 = parcelLockerDetails.addressLine1.orEmpty(),
                        addressLine2 = parcelLockerDetails.addressLine2.orEmpty(),
                        city = parcelLockerDetails.city.orEmpty(),
                        formattedAddrInfo = parcelLockerDetails.formattedAddrInfo.orEmpty(),
                    ),
                )
            },
        )
    }

    @Throws(EmptyResponseException::class)
    override suspend fun getAccountOrders(
        pageIndex: Int,
        pageSize: Int,
        order: SortOrder,
        productsProvider: suspend (List<String>) -> List<OrderSummaryProduct>,
    ): AccountOrders = with(ordersEndpoint) {

        val ordersResponse = getOrders(
            page = pageIndex,
            pageSize = pageSize,
            sortOrder = order,
        )

        // Null entries are removed. When orders itself is null, orderNodes is null and both
        // products and orders end up empty.
        val orderNodes = ordersResponse.orders?.filterNotNull()

        // For example, orders with lines [A, B] and [A, line with no product] give
        // ["A","B","A",""]. Filtering and distinct reduce this to ["A","B"], and the provider is
        // called once with that list.
        val products: List<OrderSummaryProduct> = orderNodes?.let { nodes ->
            val productNumbers: List<String> = nodes.flatMap { orderNode ->
                orderNode.node.lines.map { orderLineNode ->
                    orderLineNode?.product?.number.orEmpty()
                }
            }

            val productsNumberNotEmpty: List<String> = productNumbers.filter { it.isNotEmpty() }.distinct()

            // The provider is not called when no line has a product number.
            if (productsNumberNotEmpty.isEmpty()) {
                emptyList()
            } else {
                productsProvider(productsNumberNotEmpty)
            }
        }.orEmpty()

        // getOrderDateFormatter is called again for each order node.
        AccountOrders(
            orders = orderNodes?.map { orderNode ->
                orderNode.node.toAccountOrderDetailsSummary(
                    orderDateFormat = getOrderDateFormatter(),
                    products = products,
                )
            }.orEmpty(),
            pagination = ordersResponse.pagination,
        )
    }

    /**
     * Lines with no product number are left out. A number with no match in products still appears
     * as a summary product that has only productNumber set.
     */
    fun OrderNode.toAccountOrderDetailsSummary(
        orderDateFormat: DateTimeFormatter,
        products: List<OrderSummaryProduct>,
    ) = AccountOrderSummary(
        orderId = id,
        dateCreation = orderDateFormat.parseDateTime(createdAt).printUiWithDayMonthYearFormat(),
        totalPrice = totalPrice?.value.toPriceWithCurrency(),
        products = lines.mapNotNull { orderLineNode ->
            orderLineNode?.product?.number?.let { productNumber ->
                products.find { product ->
                    product.productNumber == productNumber
                } ?: OrderSummaryProduct(
                    productNumber = productNumber,
                )
            }
        },
    )
}
