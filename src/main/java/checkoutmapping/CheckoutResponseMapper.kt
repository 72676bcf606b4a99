/*
 * Converts the API's checkout replies into the app's checkout and user models. mapCheckoutResponse
 * is the entry point: it passes the cart to toCartDetails, which maps store carts, gift cards and
 * prices through PriceCartMapper and StoreCartMapper. It also maps the customer, the payment and
 * delivery methods, and the selected addresses. API enums with an UNKNOWN_TYPE value become
 * nullable app values, and callers then drop the item with mapNotNull or leave the field null. The
 * last functions map smaller replies, and two go the other way, from app values to API types.
 */
package checkoutmapping

import app.cart2.CartDeliveryCostInfo
import app.cart2.CartId
import app.form.validation.FieldName
import app.form.validation.ValidationItem
import app.form.validation.ValidationTarget
import app.giftcard.ConfigKind
import app.giftcard.GiftCard
import app.giftcard.GiftCardNumber
import app.giftcard.GiftCardTotalUse
import app.giftcard.GiftCards
import app.jalreno.ClubStatus
import app.jalreno.MembershipDetails
import app.mapper.toDomainAddress
import app.money.Price
import app.pricing.StoreId
import app.user.Email
import app.user.FirstName
import app.user.LastName
import app.user.User
import app.user.UserAddressId
import app.user.UserId
import apimapping.toPaymentMethodCode
import checkout2.CartChecksum
import checkout2.CartResponseWithDeliveryInfo
import checkout2.CheckoutChecksum
import checkout2.CheckoutResponse
import checkout2.DeliveryMethod
import checkout2.DeliveryMethodCode
import checkout2.DeliveryMethodType
import checkout2.DeliveryMethodId
import checkout2.DeliveryMethodsPerStore
import checkout2.DeliveryPointDetails
import checkout2.DeliveryPointId
import checkout2.FormFailureType
import checkout2.Instore
import checkout2.InstorePointDetails
import checkout2.Logo
import checkout2.NewOrderResponse
import checkout2.OrderHash
import checkout2.OrderNumber
import checkout2.ParcelShop
import checkout2.ParcelshopHolder
import checkout2.PaymentDeliveryType
import checkout2.PaymentMethod
import checkout2.PaymentMethodAdditionalData
import checkout2.PaymentStatus
import checkout2.PaymentStatusResponse
import checkout2.SelectedCheckoutAddress
import checkout2.StoreCartWithDeliveryInfo
import checkout2.WebviewPaymentAdditionalData
import com.valvotra.api.model.APICartResponseWithDeliveryInfo
import com.valvotra.api.model.APICheckoutAddressType
import com.valvotra.api.model.APICheckoutResponse
import com.valvotra.api.model.APICurrency
import com.valvotra.api.model.APIDeliveryMethod
import com.valvotra.api.model.APIDeliveryMethodCode
import com.valvotra.api.model.APIDeliveryMethodType
import com.valvotra.api.model.APIDeliveryMethodsPerStore
import com.valvotra.api.model.APIDeliveryPointDetails
import com.valvotra.api.model.APIDeliveryPointsResponse
import com.valvotra.api.model.APIFieldError
import com.valvotra.api.model.APIGiftCardType
import com.valvotra.api.model.APIGiftCards
import com.valvotra.api.model.APIInstorePointDetails
import com.valvotra.api.model.APISelectedPoint
import com.valvotra.api.model.APIJalreNoType
import com.valvotra.api.model.APILogo
import com.valvotra.api.model.APIMoney
import com.valvotra.api.model.APINearestPoints
import com.valvotra.api.model.APINewOrderResponse
import com.valvotra.api.model.APIPaymentDeliveryType
import com.valvotra.api.model.APIPaymentMethod
import com.valvotra.api.model.APIPaymentStatusResponse
import com.valvotra.api.model.APIPlacesListResponse
import com.valvotra.api.model.APISelectedCheckoutAddress
import com.valvotra.api.model.APIStoreCartsWithDeliveryInfo
import com.valvotra.api.model.APIUser
import com.valvotra.api.model.APIWebviewPaymentAdditionalData
import app.base2.StoreBasicInfo
import pricemapping.PriceCartMapper
import storemapping.StoreCartMapper

/*
 * The checkout replies of the API mapped field by field to the checkout models.
 * Left at the model's default: the reply's `actualSelectedPaymentMethodCode`, each store cart's
 * `price`, the agreements'
 * contents (the model keeps an untyped list; the API's agreements are passed as they come).
 */

fun APICheckoutResponse.mapCheckoutResponse(): CheckoutResponse = CheckoutResponse(
    checkoutChecksum = CheckoutChecksum(checkoutChecksum.value),
    cartDetails = cartDetails.toCartDetails(),
    customerData = customerData.toUser(),
    paymentMethods = paymentMethods.mapNotNull { it.toPaymentMethod() },
    selectedPaymentMethodCode = selectedPaymentMethodCode?.toPaymentMethodCode(),
    statement = statement,
    deliveryMethods = deliveryMethods.mapNotNull { it.toDeliveryMethod() },
    selectedAddresses = selectedAddresses?.map { it.toSelectedAddress() },
    agreements = ArrayList(agreements),
)

/**
 * Missing gift cards become GiftCards(null, [], []), so readers never get null. A missing
 * isPaymentMethodRequired reads as true.
 */
fun APICartResponseWithDeliveryInfo.toCartDetails(): CartResponseWithDeliveryInfo =
    CartResponseWithDeliveryInfo(
        cartId = CartId(cartId.value),
        priceCart = PriceCartMapper.toPriceCart(priceCart),
        cartQuantity = cartQuantity.value,
        storeCarts = storeCarts.map { it.toStoreCart() },
        cartChecksum = CartChecksum(cartChecksum.value),
        giftCards = giftCards?.toGiftCards() ?: GiftCards(null, emptyList(), emptyList()),
        isPaymentMethodRequired = isPaymentMethodRequired ?: true,
    )

private fun APIStoreCartsWithDeliveryInfo.toStoreCart(): StoreCartWithDeliveryInfo {
    // The store id is built once and used both for the store info and for every item, so each item
    // carries its own store cart's store.
    val storeId = StoreId(store.storeId.value)
    // The lookup runs on the raw API list, before unknown payment types are dropped. If no method
    // has the selected id, or the id is null, selected is null and so is the selected payment
    // delivery type.
    val selected = deliveryMethods.find { it.id == selectedDeliveryMethodId }
    return StoreCartWithDeliveryInfo(
        storeCartQuantity = storeCartQuantity.value,
        deliveryTime = deliveryTime,
        store = StoreBasicInfo(storeId, store.name, store.internal),
        deliveryMethods = deliveryMethods.mapNotNull { it.toDeliveryMethodPerStore() },
        selectedDeliveryMethodId = selectedDeliveryMethodId?.let { DeliveryMethodId(it.value) },
        selectedPaymentDeliveryType = selected?.paymentType?.toPaymentDeliveryType(),
        selectedPoint = when (val point = selectedPoint) {
            is APISelectedPoint.Instore -> Instore(point.value.toInstorePoint())
            is APISelectedPoint.Parcelshop -> ParcelShop(point.value.toDeliveryPoint())
            // An unknown point type and a missing point both give null. A selected parcel shop is
            // wrapped in ParcelShop here, while nearest points use ParcelshopHolder.
            APISelectedPoint.UnknownType, null -> null
        },
        items = items.map { StoreCartMapper.toCartItem(it, storeId) },
    )
}

/** A method of a payment type this app does not know is dropped. */
private fun APIDeliveryMethodsPerStore.toDeliveryMethodPerStore(): DeliveryMethodsPerStore? {
    val type = paymentType.toPaymentDeliveryType() ?: return null
    return DeliveryMethodsPerStore(
        id = DeliveryMethodId(id.value),
        available = available,
        paymentDeliveryType = type,
        unavailabilityDescription = unavailabilityDescription,
        deliveryCostInfo = deliveryCostInfo?.let {
            // Cost info is mapped only when the API sends it. Both the price and its label type go
            // through PriceCartMapper.
            CartDeliveryCostInfo(PriceCartMapper.toPrice(it.price), PriceCartMapper.toPriceLabelType(it.priceLabelType))
        },
    )
}

/**
 * This serves both the per-store methods and the selected payment delivery type. An unknown value
 * returns null for the caller to handle.
 */
fun APIPaymentDeliveryType.toPaymentDeliveryType(): PaymentDeliveryType? = when (this) {
    APIPaymentDeliveryType.COD -> PaymentDeliveryType.COD
    APIPaymentDeliveryType.ONLINE -> PaymentDeliveryType.ONLINE
    APIPaymentDeliveryType.INSTORE -> PaymentDeliveryType.INSTORE
    // Every constant is listed and there is no else, so this when stops compiling when the API
    // enum gains a value until that value is mapped here.
    APIPaymentDeliveryType.UNKNOWN_TYPE -> null
}

/**
 * Usage entries and cards whose type is unknown are dropped from both lists. The disabled reason
 * passes through unchanged.
 */
fun APIGiftCards.toGiftCards(): GiftCards = GiftCards(
    giftCardsDisabledReason = giftCardsDisabledReason,
    totalAmountUsedFromCards = totalAmountUsedFromCards.mapNotNull { use ->
        use.type.toConfigKind()?.let { GiftCardTotalUse(use.label, PriceCartMapper.toPrice(use.amount), it) }
    },
    cards = cards.mapNotNull { card ->
        card.type.toConfigKind()?.let {
            // mapToCashbackInfoState later reads the balance built here from the
            // VALVOTRA_CLUB_GOLD card.
            GiftCard(
                cardName = card.cardName,
                cardNumber = GiftCardNumber(card.cardNumber.value),
                covered = PriceCartMapper.toPrice(card.covered),
                balance = PriceCartMapper.toPrice(card.balance),
                type = it,
                enabled = card.enabled,
                amountEditable = card.amountEditable,
            )
        }
    },
)

/**
 * A null for an unknown type lets both gift card lists filter with mapNotNull.
 */
private fun APIGiftCardType.toConfigKind(): ConfigKind? = when (this) {
    APIGiftCardType.STANDARD -> ConfigKind.STANDARD
    APIGiftCardType.VALVOTRA_CLUB_GOLD -> ConfigKind.VALVOTRA_CLUB_GOLD
    APIGiftCardType.UNKNOWN_TYPE -> null
}

/** Addresses without a phone number or of an unknown type are left out. */
fun APIUser.toUser(): User = User(
    id = UserId(id.value),
    email = email,
    firstName = firstName?.let { FirstName(it.value) },
    lastName = lastName?.let { LastName(it.value) },
    addresses = addresses.mapNotNull { it.toDomainAddress() },
    defaultDeliveryAddressId = defaultDeliveryAddressId?.let { UserAddressId(it.value) },
    defaultBillingAddressId = defaultBillingAddressId?.let { UserAddressId(it.value) },
    loyaltyCardNumber = loyaltyCardNumber?.value,
    clubData = jalreNoData?.let { club ->
        when (club.type) {
            APIJalreNoType.NOT_REGISTERED -> ClubStatus.NOT_REGISTERED
            APIJalreNoType.STANDARD -> ClubStatus.STANDARD
            APIJalreNoType.GOLD -> ClubStatus.GOLD
            APIJalreNoType.UNAVAILABLE -> ClubStatus.UNAVAILABLE
            // An unknown club type yields null, so the following let is skipped and clubData is
            // null even though the API sent club data.
            APIJalreNoType.UNKNOWN_TYPE -> null
        }?.let { MembershipDetails(club.id, club.email?.let { Email(it.value) }, it, club.hasPhoneNumber) }
    },
)

/** A method whose code this app does not know is dropped. */
fun APIPaymentMethod.toPaymentMethod(): PaymentMethod? {
    // On the right, code is the API property, because a local variable is not in scope in its own
    // initializer.
    val code = code.toPaymentMethodCode() ?: return null
    // Of the additional data only the posId is kept.
    return PaymentMethod(
        code = code,
        title = title,
        description = description,
        logo = logo.toLogo(),
        isAllowed = isAllowed,
        type = type,
        paymentMethodAdditionalData = paymentMethodAdditionalData?.let { PaymentMethodAdditionalData(it.posId) },
    )
}

fun APILogo.toLogo(): Logo = Logo(light, dark)

/** A method of a type this app does not know is dropped. */
fun APIDeliveryMethod.toDeliveryMethod(): DeliveryMethod? {
    // As in toPaymentMethod, the right-hand type is the API property, not the new local.
    val type = type.toDeliveryMethodType() ?: return null
    return DeliveryMethod(
        id = DeliveryMethodId(id.value),
        code = DeliveryMethodCode(code.value),
        title = title,
        description = description,
        logo = logo.toLogo(),
        type = type,
        nearestPoints = nearestPoints?.mapNotNull {
            // Points of an unknown kind are dropped. A null list stays null rather than becoming
            // empty.
            when (it) {
                is APINearestPoints.Instore -> Instore(it.value.toInstorePoint())
                is APINearestPoints.Parcelshop -> ParcelshopHolder(it.value.toDeliveryPoint())
                APINearestPoints.UnknownType -> null
            }
        },
    )
}

/**
 * An unknown method type gives null, which makes toDeliveryMethod drop the whole method.
 */
private fun APIDeliveryMethodType.toDeliveryMethodType(): DeliveryMethodType? = when (this) {
    APIDeliveryMethodType.INSTORE -> DeliveryMethodType.INSTORE
    APIDeliveryMethodType.PARCELSHOP -> DeliveryMethodType.PARCELSHOP
    APIDeliveryMethodType.DIGITAL -> DeliveryMethodType.DIGITAL
    APIDeliveryMethodType.COURIER -> DeliveryMethodType.COURIER
    APIDeliveryMethodType.UNKNOWN_TYPE -> null
}

/**
 * This is shared by selected store points and nearest store points. The raw id is wrapped directly
 * in DeliveryPointId.
 */
fun APIInstorePointDetails.toInstorePoint(): InstorePointDetails = InstorePointDetails(
    id = DeliveryPointId(id),
    name = name,
    street = street,
    buildingNumber = buildingNumber,
    localNumber = localNumber,
    postCode = postCode,
    city = city,
)

/**
 * This is shared by selected parcel shops, nearest parcel shops and the delivery points reply, so
 * a change here affects all three.
 */
fun APIDeliveryPointDetails.toDeliveryPoint(): DeliveryPointDetails = DeliveryPointDetails(
    id = DeliveryPointId(id),
    name = name,
    street = street,
    postCode = postCode,
    city = city,
    locationDescription = locationDescription,
    longitude = longitude,
    latitude = latitude,
    openingHours = openingHours,
)

/**
 * A selected address's side reuses FormFailureType, so it matches the form names used for
 * failures. An unknown or missing type gives null.
 */
fun APISelectedCheckoutAddress.toSelectedAddress(): SelectedCheckoutAddress = SelectedCheckoutAddress(
    addressId = addressId?.let { UserAddressId(it.value) },
    addressType = when (addressType) {
        APICheckoutAddressType.SHIPPING -> FormFailureType.SHIPPING
        APICheckoutAddressType.BILLING -> FormFailureType.BILLING
        APICheckoutAddressType.BOTH -> FormFailureType.BOTH
        APICheckoutAddressType.UNKNOWN_TYPE, null -> null
    },
    invalidFields = ArrayList(invalidFields.mapNotNull { it.toValidationItem() }),
)

/** A field name this app does not know is left out. */
private fun APIFieldError.toValidationItem(): ValidationItem? {
    // The match is on the exact constant name, so a name that differs only in case finds nothing.
    val name = FieldName.entries.find { it.name == field.name } ?: return null
    return ValidationItem(name, errors, fieldExtraId?.let { ValidationTarget(it.value) })
}

/** A missing reply or a status this app does not name reads as UNKNOWN. */
fun APIPaymentStatusResponse?.mapPaymentStatus(): PaymentStatusResponse =
    PaymentStatusResponse(PaymentStatus.entries.find { it.name == this?.status } ?: PaymentStatus.UNKNOWN)

/**
 * This goes from the app to the API: the code's value is wrapped back in the API type.
 */
fun DeliveryMethodCode.toDeliveryMethodCode(): APIDeliveryMethodCode = APIDeliveryMethodCode(value)

/**
 * A missing places list becomes an empty list.
 */
fun APIPlacesListResponse.toPlaces(): List<String> = places.orEmpty()

/**
 * Unlike nearest points, these points come without a kind wrapper, so none are filtered out.
 */
fun APIDeliveryPointsResponse.toDeliveryPoints(): List<DeliveryPointDetails> = points.map { it.toDeliveryPoint() }

/**
 * The arguments are positional and must keep the order redirect, continue, success pattern, error
 * pattern.
 */
fun APIWebviewPaymentAdditionalData.toWebviewData(): WebviewPaymentAdditionalData =
    WebviewPaymentAdditionalData(redirectUrl, continueUrl, successRegex, errorRegex)

/**
 * The webview data is null when the reply carries none.
 */
fun APINewOrderResponse.toNewOrderResponse(): NewOrderResponse = NewOrderResponse(
    orderNumber = OrderNumber(orderNumber.value),
    orderHash = OrderHash(orderHash.value),
    webviewPaymentAdditionalData = webviewPaymentAdditionalData?.toWebviewData(),
)

/**
 * The amount's value is kept, and its currency code is wrapped in the API currency type.
 */
fun Price.toApiAmount(): APIMoney = APIMoney(value, APICurrency(currency.value))
