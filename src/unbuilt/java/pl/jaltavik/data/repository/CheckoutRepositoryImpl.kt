/*
 * Reads and changes the checkout state of the current cart through GraphQL endpoints, and turns
 * each checkout response into a Checkout model. Each operation first resolves a cart id with
 * getCartId, then calls an endpoint, then passes the response to getCheckout together with a
 * productsProvider that loads product details by item name. getCartId branches on login state:
 * guest carts are cached separately, and when a logged-in call finds a cached guest cart, that
 * cart is merged into the customer cart and the cache is cleared. getCheckout writes the item
 * count to cartDataStore, and orderAndPay clears the cart id and resets that count. Most calls run
 * inside callApiHandleCartError, whose handler clears the stored cart id.
 */
package pl.jaltavik.data.repository

import kotlinx.coroutines.flow.first
import java.util.Currency
import address.AddressItem
import address.AddressValidation
import converters.mergeCartItems
import converters.toPaymentMethod
import converters.toShippingMethod
import graphql.CheckoutResponse
import lockers.ParcelLocker
import mappers.addressTypeOrder
import mappers.knownDeliveryCodes
import mappers.supportedAddressTypes
import mappers.toCartPrice
import mappers.toDeliveryInfo
import models.Checkout
import models.CheckoutSummary
import models.DeliveryMethod
import models.OrderResult
import models.Product
import pl.jaltavik.base.common.core.exception.EmptyResponseException
import pl.jaltavik.base.common.core.formatter.formatToCurrency
import pl.jaltavik.base.common.core.model.Discount
import pl.jaltavik.base.common.core.model.ParcelLockerAddress
import pl.jaltavik.base.common.core.model.PriceWithCurrency
import pl.jaltavik.base.common.core.model.StorePickupPlace
import pl.jaltavik.base.common.core.model.supportedDeliveryTypes
import pl.jaltavik.data.apollo.callApiHandleCartErrors
import pl.jaltavik.data.endpoint.CartEndpoint
import pl.jaltavik.data.endpoint.CheckoutEndpoint
import pl.jaltavik.data.endpoint.StorePickupEndpoint
import pl.jaltavik.data.proto.AuthDataStore
import pl.jaltavik.data.proto.CartDataStore
import pl.jaltavik.data.proto.StoreSettingsDataStore
import pricing.toPriceWithCurrency
import repositories.CheckoutOrderRepository
import repositories.CheckoutRepository
import summaries.cartSubtotal

/**
 * Implements both checkout interfaces over the same endpoints and data stores; all persistent
 * state lives in the data stores, and the class keeps none of its own.
 */
class CheckoutRepositoryImpl(
    val cartEndpoint: CartEndpoint,
    val checkoutEndpoint: CheckoutEndpoint,
    val storePickupEndpoint: StorePickupEndpoint,
    val cartDataStore: CartDataStore,
    val authDataStore: AuthDataStore,
    val storeSettingsDataStore: StoreSettingsDataStore
) : CheckoutRepository, CheckoutOrderRepository {

    /**
     * Reads only the first emitted store settings value and passes it as the store id; this call
     * does not go through callApiHandleCartError.
     */
    override suspend fun getStorePickupPlaces(): List<StorePickupPlace> {
        val cartId = getCartId()
        val storeId = storeSettingsDataStore.getStoreSettings().first()

        return storePickupEndpoint.getStorePickupPlacesByCart(cartId, storeId)
    }

    /**
     * Fetches checkout data for the resolved cart without changing it.
     */
    override suspend fun getCheckout(productsProvider: suspend (List<String>) -> List<Product>): Checkout? {
        return callApiHandleCartError {
            val cartId = getCartId()
            val data =
                checkoutEndpoint.getCheckoutData(cartId)
            getCheckout(data, productsProvider)
        }
    }

    /**
     * The endpoint takes code before type, which is the reverse of this method's parameter order.
     */
    override suspend fun selectDeliveryMethod(
        type: String,
        code: String,
        productsProvider: suspend (List<String>) -> List<Product>
    ): Checkout? {
        return callApiHandleCartError {
            val cartId = getCartId()
            val data =
                checkoutEndpoint.selectDeliveryMethod(cartId, code, type)
            getCheckout(data, productsProvider)
        }
    }

    override suspend fun selectPaymentMethod(
        paymentId: String,
        productsProvider: suspend (List<String>) -> List<Product>
    ): Checkout? {
        return callApiHandleCartError {
            val cartId = getCartId()
            val data =
                checkoutEndpoint.selectPaymentMethod(cartId, paymentId)
            getCheckout(data, productsProvider)
        }
    }

    /**
     * Unlike most operations here, the coupon calls are not wrapped in callApiHandleCartError, so
     * endpoint errors do not pass through its cart-id-clearing handler.
     */
    override suspend fun addCoupon(
        couponCode: String,
        productsProvider: suspend (List<String>) -> List<Product>
    ): Checkout {
        val cartId = getCartId()
        val checkout = checkoutEndpoint.addCoupon(cartId, couponCode)
        return getCheckout(checkout, productsProvider)
    }

    override suspend fun removeCoupons(productsProvider: suspend (List<String>) -> List<Product>): Checkout {
        val cartId = getCartId()
        val data =
            checkoutEndpoint.removeCoupon(cartId)
        return getCheckout(data, productsProvider)
    }

    override suspend fun setBillingAddressOnCart(
        addressId: Int,
        productsProvider: suspend (List<String>) -> List<Product>
    ): Checkout {
        return callApiHandleCartError {
            val cartId = getCartId()
            val data =
                checkoutEndpoint.setBillingAddress(cartId, addressId)
            getCheckout(data, productsProvider)
        }
    }

    /**
     * The cart id is resolved once and reused for both calls. The mutation's result is discarded,
     * and a fresh checkout is then fetched in a separate wrapped call.
     */
    override suspend fun setParcelLocker(
        lockerId: String, productsProvider: suspend (List<String>) -> List<Product>
    ): Checkout {
        val cartId = getCartId()

        callApiHandleCartError {
            checkoutEndpoint.setParcelLocker(cartId, lockerId)
        }

        return callApiHandleCartError {
            getCheckout(checkoutEndpoint.getCheckoutData(cartId), productsProvider)
        }
    }

    /**
     * Follows the same two-step pattern as setParcelLocker, with the store pickup endpoint
     * performing the mutation.
     */
    override suspend fun setStorePickupPlace(
        placeId: String,
        productsProvider: suspend (List<String>) -> List<Product>
    ): Checkout {
        val cartId = getCartId()

        callApiHandleCartError {
            storePickupEndpoint.setStorePickupPlace(cartId, placeId)
        }

        return callApiHandleCartError {
            getCheckout(checkoutEndpoint.getCheckoutData(cartId), productsProvider)
        }
    }

    /**
     * Reads only the first value of the login flow, so each call follows the stored login state at
     * that moment. Because nearly every operation starts here, a logged-in call can create a cart
     * or merge one as a side effect.
     */
    suspend fun getCartId(): String {
        val isUserLoggedIn = authDataStore.isLoggedIn().first()
        return when {
            !isUserLoggedIn -> {
                getCartIdForNotLoggedInUser()
            }
            else -> {
                getCartIdForLoggedInUser()
            }
        }
    }

    /**
     * A null or blank stored id triggers creation of a customer cart. For example, with nothing
     * stored and a cached guest id g1, a new customer cart c1 is created and saved, g1 is merged
     * into c1, and c1 is returned.
     */
    suspend fun getCartIdForLoggedInUser(): String {
        val cartIdFromDataStore = cartDataStore.getCartId().first().let { cartId ->
            cartId.takeIf { !it.isNullOrBlank() }
                ?: createNewCartAndSaveCartIdInStorage()
        }
        val cachedCartId = readCachedCartIdForNotLoggedInUser()
        if (cachedCartId.isNotEmpty()) {
            mergeCartsAndClearCachedCartIdForNotLoggedInUser(
                cachedCartId = cachedCartId, cartId = cartIdFromDataStore
            )
        }
        return cartIdFromDataStore
    }

    suspend fun readCachedCartIdForNotLoggedInUser(): String {
        return cartDataStore.getCartIdForNotLoggedInUser().first()
    }

    /**
     * The guest cache is cleared before mergeCarts runs, so if the merge throws, the cached guest
     * id is already gone and a later call will not retry the merge.
     */
    suspend fun mergeCartsAndClearCachedCartIdForNotLoggedInUser(
        cachedCartId: String,
        cartId: String
    ): String {
        cartDataStore.clearCartIdForNotLoggedInUser()
        return cartEndpoint.mergeCarts(cachedCartId, cartId)
    }

    /**
     * Saving the id means later getCartIdForLoggedInUser calls reuse it instead of asking the
     * endpoint again.
     */
    suspend fun createNewCartAndSaveCartIdInStorage(): String {
        val cartId = cartEndpoint.getCustomerCartId()
        cartDataStore.saveCartId(cartId)
        return cartId
    }

    /**
     * A non-blank cached id is reused. Otherwise a new empty cart is created, and its id is cached
     * for the next guest call.
     */
    suspend fun getCartIdForNotLoggedInUser(): String {
        val cachedCartId = readCachedCartIdForNotLoggedInUser()
        return if (cachedCartId.isNotBlank()) {
            cachedCartId
        } else {
            val cartId = cartEndpoint.createEmptyCart()
            cartDataStore.saveCartIdForNotLoggedInUser(cartId)
            cartId
        }
    }

    override suspend fun setShippingAddressOnCart(
        addressId: Int,
        productsProvider: suspend (List<String>) -> List<Product>
    ): Checkout? {
        return callApiHandleCartError {
            val cartId = getCartId()
            val data = checkoutEndpoint.setShippingAddress(cartId, addressId)
            getCheckout(data, productsProvider)
        }
    }

    /**
     * Item names are collected, with blanks and nulls dropped. For example, names A, null and an
     * empty string give the list [A]. The provider runs only when that list is non-empty;
     * otherwise products stays empty.
     */
    suspend fun getCheckout(
        data: CheckoutResponse,
        productsProvider: suspend (List<String>) -> List<Product>
    ): Checkout {
        val productSkus =
            data.cart?.cartItems?.items?.map { it?.product?.details?.name.orEmpty() }
                ?.filter { it.isNotEmpty() }
        val products = if (productSkus.isNullOrEmpty()) {
            emptyList()
        } else {
            productsProvider.invoke(productSkus)
        }
        // Taken from the first price entry and null when absent. This value decides the total
        // branch below and which delivery method is marked selected.
        val cartPrice = data.cart?.prices?.firstOrNull()?.price?.priceDetails?.toCartPrice()
        val deliveryInfo = data.deliveryInfo?.details?.toDeliveryInfo()
        // Uses the first coupon's code and falls back to an empty string when there are no
        // coupons.
        val couponName = data.coupons?.map { it?.code.orEmpty() }?.firstOrNull().orEmpty()
        val map = data.cart?.cartItems?.items?.mergeCartItems(products).orEmpty()
        val idSelected = deliveryInfo?.name
        // Keeps only entries whose type is in supportedAddressTypes and drops null entries. The
        // order comes from the first pair in addressTypeOrder whose key matches the type, and is
        // null if no pair matches.
        val addresses = data.addresses?.filter { it?.entry?.type in supportedAddressTypes }
            ?.mapNotNull { addressData ->
                val addressEntry = addressData?.entry ?: return@mapNotNull null
                val isSelected = addressEntry.type == idSelected

                // Get order for the address type
                val type = addressEntry.type
                val order = addressTypeOrder.firstOrNull { it.first == type }?.second

                AddressItem(
                    id = addressEntry.type,
                    idSelected = addressEntry.id,
                    label = addressEntry.name,
                    order = order,
                    validation = addressEntry.validation?.rules?.result?.let {
                        AddressValidation(
                            isValid = it.valid, message = it.message
                        )
                    },
                    isSelected = isSelected
                )
            }.orEmpty()

        // Methods come from the first price entry. Entries without a code are removed first, and
        // the two code!! calls below rely on that filter. An entry is then kept only if some
        // supported delivery type accepts its type and code.
        val deliveryMethods =
            data.cart?.prices?.firstOrNull()?.deliveries?.filter { it?.method?.code != null }
                ?.filter { supportedDeliveryTypes.any { type -> type.isDeliveryMethod(it?.method?.type, it?.method?.code) } }
                ?.mapNotNull { deliveryData ->
                    val method = deliveryData?.method ?: return@mapNotNull null
                    DeliveryMethod(
                        id = method.id,
                        code = method.code!!,
                        isAvailable = method.available,
                        label = method.label,
                        description = method.description,
                        icon = method.icon,
                        price = method.cost.money.toPriceWithCurrency(),
                        priceInfo = cartPrice?.price,
                        isOutOfKnownDeliveryMethods = method.code!! !in knownDeliveryCodes,
                        isSelected = method.code == cartPrice?.code,
                        type = method.type.orEmpty()
                    )
                }.orEmpty()
        // A missing cart throws here, after the products provider has already been invoked.
        val cart = data.cart ?: throw EmptyResponseException("Checkout response is empty")
        val totals = cart.summary?.totals
        val discountDetails = totals?.discount?.details
        val summaryTotal = totals?.total?.money
        val total2 = summaryTotal.toPriceWithCurrency()
        // Without a selected delivery price the subtotal is added to the total
        val total = if (cartPrice != null) {
            total2
        } else {
            // For example, a subtotal of 100.0 and a summary total of 15.0 give 115.0, formatted
            // with formatToCurrency and followed by the currency symbol. Currency.getInstance
            // throws if the code is not a valid ISO 4217 code.
            val subTotal = cartSubtotal(cart)
            val currency = Currency.getInstance(total2.currency)
            val amount = subTotal.amount + total2.amount
            PriceWithCurrency(amount, total2.currency, formatToCurrency(amount) + " " + currency.symbol)
        }
        val discountedDeliveryValue = totals?.discountedDelivery?.money?.value
        val deliveryValue = totals?.delivery?.money?.value
        val checkout = Checkout(
            map,
            deliveryMethods,
            addresses,
            CheckoutSummary(
                discount = discountDetails?.let { Discount(couponName, it.amount.money.toPriceWithCurrency()) },
                total = total,
                delivery = totals?.delivery?.money.toPriceWithCurrency(),
                code = totals?.coupon?.code,
                cartPrice = cartPrice?.price,
                subTotal = cartSubtotal(cart),
                savings = if (discountedDeliveryValue != null && deliveryValue != null) {
                    // For example, delivery 20.0 and discounted delivery 15.0 give savings of 5.0.
                    // If either value is missing, savings are 0.0.
                    deliveryValue - discountedDeliveryValue
                } else {
                    0.0
                }
            ),
            cartPrice,
            data.payments.firstOrNull()?.details?.toPaymentMethod(),
            data.shipping?.details?.toShippingMethod(),
            deliveryInfo,
            parcelLockerAddress = cart.parcelLockerId?.let { lockerId ->
                // Only the locker id comes from the cart; the remaining locker data is fixed
                val address = ParcelLockerAddress(
                    "Example City", "Sample Street", "1", "2", "00-000",
                    "Szukaj za sklepem"
                )
                ParcelLocker(null, 1, lockerId, address, 52.24851, 20.9238, null, 65)
            },
            shipOrderNumber = cart.note
        )
        // The stored count is the sum of item quantities, so quantities 2 and 3 store 5. Every
        // operation that builds a checkout refreshes this count.
        cartDataStore.saveCartProductsCount(checkout.items.sumOf { it.quantity })
        return checkout
    }

    /**
     * The redirect URL falls back to an empty string. The cleanup in also runs only after the
     * order call succeeds, so a failing call leaves the cart id and count unchanged.
     */
    override suspend fun orderAndPay() = checkoutEndpoint.orderAndPay(getCartId()).let {
        OrderResult(
            orderId = it.order.id, idUrl = it.redirectUrl.orEmpty()
        )
    }.also {
        // With the cart id cleared, the next logged-in getCartId creates a new customer cart.
        cartDataStore.clearCartId()
        cartDataStore.saveCartProductsCount(0)
    }

    /**
     * Passes useSilentException = true and a handler that calls clearCartId, so after that handler
     * runs, a logged-in getCartId finds no stored id and creates a new cart.
     */
    suspend fun <T> callApiHandleCartError(block: suspend () -> T): T {
        return callApiHandleCartErrors(useSilentException = true, block = block) {
            cartDataStore.clearCartId()
        }
    }
}
