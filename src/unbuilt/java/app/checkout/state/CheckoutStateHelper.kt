/*
 * Derives new CheckoutSummaryResponse values from navigation results and UI toggles, and maps a
 * response into view entities. The update functions return data-class copies, or the receiver
 * itself when the targeted store cart or gift card is absent. A checkout counts as complete only
 * when every store cart's selected delivery method id appears both in that cart's own methods and
 * in the response's top-level methods. A response with no store carts therefore counts as
 * complete. The payment code set by applyPaymentMethod is what buildPaymentSummary later looks up.
 */
package app.checkout.state

import app.compose.GiftCardType
import app.compose.GiftCardViewEntity
import app.giftcard.ConfigKind as CheckoutGiftCardType
import app.measure.toLabel
import app.media2.MediaImageLink
import app.media2.ThemeMediaImageItem
import app.pricing.ProductId
import checkout2.CheckoutSummaryResponse
import checkout2.PaymentMethodCode
import checkout2.StoreCartWithDeliveryInfo
import checkout2.toCheckoutShipment
import com.valvotra.modivoapp.feature.checkout.common.ChooseDeliveryMethodNavResult
import com.valvotra.modivoapp.feature.checkout.common.ChoosePaymentMethodNavResult
import com.valvotra.modivoapp.feature.checkout.summary.model.PaymentExtraData
import com.valvotra.modivoapp.lib.domain.model.giftCard.GiftCardNumber
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

// Pure-function helpers for checkout summary state transitions.

fun CheckoutSummaryResponse.isCheckoutComplete(): Boolean = cartDetails.storeCarts.all { storeCart ->
    storeCart.selectedDeliveryMethodId.let { selectedId ->
        storeCart.deliveryMethods.any { it.id == selectedId } &&
            deliveryMethods.any { it.id == selectedId }
    }
}

/**
 * Returns the receiver unchanged when no store cart has args.storeId. Otherwise that cart is
 * rebuilt with the chosen method, payment delivery type and delivery point.
 */
fun CheckoutSummaryResponse.applyDeliveryMethod(
    args: ChooseDeliveryMethodNavResult,
): CheckoutSummaryResponse {
    val storeCartToUpdate = cartDetails.storeCarts.find {
        it.store.storeId == args.storeId
    } ?: return this

    // The method is looked up in the response-wide list, not the cart's own list. If it is
    // missing, deliveryPoint ends up null.
    val deliveryMethod = deliveryMethods.find {
        it.id == args.deliveryMethodId
    }
    // The point is null unless the method has a nearest point whose option equals
    // args.deliveryPointId.
    val deliveryPoint = deliveryMethod?.nearestPoints
        ?.find { it.option == args.deliveryPointId }
        ?.toCheckoutShipment()

    // selectedDeliveryMethodId is set even when the id matches no known method. isCheckoutComplete
    // then reports false for this cart.
    val updatedStoreCart = StoreCartWithDeliveryInfo(
        storeCartQuantity = storeCartToUpdate.storeCartQuantity,
        deliveryTime = storeCartToUpdate.deliveryTime,
        store = storeCartToUpdate.store,
        deliveryMethods = storeCartToUpdate.deliveryMethods,
        selectedDeliveryMethodId = args.deliveryMethodId,
        paymentDeliveryType = args.paymentDeliveryType,
        deliveryPoint = deliveryPoint,
        items = storeCartToUpdate.items,
    )

    // Replacing at the same index keeps cart order. The index is never -1, because
    // storeCartToUpdate was taken from this same list.
    val newCarts = cartDetails.storeCarts.toMutableList().apply {
        val index = indexOf(storeCartToUpdate)
        removeAt(index)
        add(index, updatedStoreCart)
    }

    return copy(
        cartDetails = cartDetails.copy(storeCarts = newCarts.toList()),
    )
}

/**
 * Only the code is replaced. It is not checked against paymentMethods, so an unknown code makes
 * buildPaymentSummary return null.
 */
fun CheckoutSummaryResponse.applyPaymentMethod(
    args: ChoosePaymentMethodNavResult,
): CheckoutSummaryResponse =
    copy(
        selectedPaymentMethodCode = args.paymentMethodCode,
    )

fun CheckoutSummaryResponse.hasMatchingItem(
    productId: ProductId?,
): Boolean = cartDetails.storeCarts.any { it.itemMatchesId(productId) }

/**
 * A null productId always gives false. Otherwise the id's value is compared with each item's
 * product sku.
 */
fun StoreCartWithDeliveryInfo.itemMatchesId(
    productId: ProductId?,
): Boolean = productId != null && items.any { it.productDetails.product.sku == productId.value }

/**
 * Only the first card with a matching number is toggled. An unknown number returns the receiver
 * unchanged.
 */
fun CheckoutSummaryResponse.enableGiftCard(
    giftCardNumber: GiftCardNumber,
    enabled: Boolean,
): CheckoutSummaryResponse {
    val giftCardsList = cartDetails.giftCards.cards.toMutableList()
    val index = giftCardsList.indexOfFirst { it.cardNumber == giftCardNumber }
    if (index < 0) return this
    giftCardsList[index] = giftCardsList[index].copy(enabled = enabled)
    return copy(
        cartDetails = cartDetails.copy(
            giftCards = cartDetails.giftCards.copy(cards = giftCardsList),
        ),
    )
}

/**
 * When the club box is checked and at least one gift card is enabled, the result is
 * PaymentRequiredState with the cart price amount if a payment method is still required, otherwise
 * ClubNotRequiredState. Every other case gives EmptyUiState.
 */
fun CheckoutSummaryResponse.resolveClubState(
    isClubChecked: Boolean,
): UiState = if (isClubChecked) {
    when {
        cartDetails.giftCards.cards.any { it.enabled } &&
            cartDetails.isPaymentMethodRequired ->
            PaymentRequiredState(cartDetails.priceCart.amount)

        cartDetails.giftCards.cards.any { it.enabled } ->
            ClubNotRequiredState

        else -> UiState.EmptyUiState
    }
} else {
    UiState.EmptyUiState
}

@Suppress("LongMethod")
fun CheckoutSummaryResponse.buildPaymentSummary(
    paymentExtraData: PaymentExtraData?,
): PaymentMethodViewEntity? {
    // Returns null when the selected code matches no payment method. Otherwise it starts from that
    // method's title, description and light and dark logos.
    val paymentMethod = paymentMethods.find { it.code == selectedPaymentMethodCode }
    var paymentMethodViewEntity = paymentMethod?.let { it ->
        with(it.logo) {
            PaymentMethodViewEntity(
                paymentMethodCode = it.code,
                logo = ThemeMediaImageItem(
                    MediaImageLink(lightMediaImageLink, null),
                    MediaImageLink(darkMediaImageLink, null),
                ),
                title = it.title.toLabel(),
                description = it.description?.toLabel(),
                paymentMethodAllowed = it.isAllowed,
            )
        }
    }
    // Extra data is applied only when its kind matches the selected method. For example, CardData
    // with a Klarna selection is ignored.
    if (paymentMethodViewEntity?.paymentMethodCode == PaymentMethodCode.CARD &&
        paymentExtraData is PaymentExtraData.CardData
    ) {
        with(paymentExtraData) {
            // Regex("....") appends a space after every four characters, so "1111222233334444"
            // becomes "1111 2222 3333 4444 ". A tail shorter than four characters gets no space.
            paymentMethodViewEntity = paymentMethodViewEntity?.copy(
                title = cardNumber.replace(Regex("...."), "\$0 ").toLabel(),
                description = Label.fromResource(
                    R.string.payment_methods_card_valid_to_label,
                    "$cardExpirationMonth/$cardExpirationYear"
                ),
                logo = brandImageUrl?.let {
                    // The brand image is used for both themes. Without one, the method's own logo
                    // is kept.
                    ThemeMediaImageItem(MediaImageLink(it, null), MediaImageLink(it, null))
                } ?: paymentMethodViewEntity?.logo
            )
        }
    } else if (paymentMethodViewEntity?.paymentMethodCode == PaymentMethodCode.KLARNA &&
        paymentExtraData is PaymentExtraData.KlarnaData
    ) {
        with(paymentExtraData) {
            // For Klarna, the method title is kept, the Klarna data's own title becomes the
            // description, and its light and dark logos replace the method logo.
            paymentMethodViewEntity = paymentMethodViewEntity?.copy(
                title = paymentMethodViewEntity!!.title,
                description = title.toLabel(),
                logo = ThemeMediaImageItem(
                    MediaImageLink(this.logo.lightMediaImageLink, null),
                    MediaImageLink(this.logo.darkMediaImageLink, null),
                )
            )
        }
    }
    return paymentMethodViewEntity
}

fun CheckoutSummaryResponse.toGiftCardUiModels(): List<GiftCardViewEntity> {
    // A null or empty disabled reason means gift cards are usable. That single flag is copied onto
    // every card entity.
    val areGiftCardsEnabled = cartDetails.giftCards.giftCardsDisabledReason.isNullOrEmpty()
    return cartDetails.giftCards.cards.map { cardResponse ->
        GiftCardViewEntity(
            cardNumber = cardResponse.cardNumber,
            balance = cardResponse.balance,
            currentlyCovered = cardResponse.covered,
            selected = cardResponse.enabled,
            amountEditable = cardResponse.amountEditable,
            type = when (cardResponse.type) {
                // The when covers both card types with no else branch.
                CheckoutGiftCardType.STANDARD -> GiftCardType.STANDARD
                CheckoutGiftCardType.VALVOTRA_CLUB_GOLD -> GiftCardType.VALVOTRA_CLUB_GOLD
            },
            areGiftCardsEnabled = areGiftCardsEnabled
        )
    }
}
