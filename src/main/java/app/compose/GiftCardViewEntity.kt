package app.compose

import app.giftcard.ConfigKind
import app.giftcard.GiftCardNumber
import java.io.Serializable
import app.money.Price
import app.progress.MarketDetails
import com.valvotra.modivoapp.feature.checkout.common.EditGiftCardValueScreenArgs

/**
 * Serializable so the entity can be saved into a Bundle or passed between screens.
 */
data class GiftCardViewEntity(
    val cardNumber: GiftCardNumber,
    val balance: Price,
    val covered: Price,
    val enabled: Boolean,
    val amountEditable: Boolean,
    val type: ConfigKind,
    val active: Boolean
) : Serializable

/**
 * The gift card value form's arguments (what the navigator called `ButtonGroup.createArgs`, an
 * R8-merged name): the card's covered amount and remaining balance, the order value, and whether
 * the market allows fractional amounts.
 */
fun GiftCardViewEntity.toEditGiftCardValueScreenArgs(orderValue: Price, marketDetails: MarketDetails): EditGiftCardValueScreenArgs =
    EditGiftCardValueScreenArgs(
        cardNumber = cardNumber,
        type = type,
        orderValue = orderValue,
        coveredValue = covered,
        remainingValue = balance,
        enabled = enabled,
        isDecimalValueAllowed = !marketDetails.fractionalPricesDisallowed,
    )
