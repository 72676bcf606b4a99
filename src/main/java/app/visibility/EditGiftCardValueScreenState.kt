/*
 * Holds what the gift card amount screen shows and turns the user's typed text into a price.
 * toScreenState builds the first state from the screen arguments, with the covered value
 * pre-filled as the input text. Each later state derives a parsed price and its display text from
 * inputValue. The three label functions give the messages meant for inputError.
 */
package app.visibility

import app.giftcard.ConfigKind
import app.money.Price
import com.valvotra.modivoapp.feature.checkout.common.EditGiftCardValueScreenArgs
import pl.jaltavik.eobuwieapp.R
import snackbar.SnackbarState
import com.valvotra.thesign.resources.Label

data class EditGiftCardValueScreenState(
    val screenDescription: Label,
    val isDecimalValueAllowed: Boolean,
    val coveredValue: Price,
    val remainingValue: Price,
    val inputValue: String,
    val inputError: Label? = null,
    val snackbarState: SnackbarState? = null,
    val isLoading: Boolean = false,
) {
    /**
     * Every match of separatorRegex becomes a dot before parsing, and copy keeps the other fields
     * of coveredValue. Text that still doesn't parse, such as an empty field, falls back to the
     * covered amount.
     */
    val clampedValue: Price =
        coveredValue.copy(
            value = separatorRegex
                .replace(inputValue, ".")
                .toBigDecimalOrNull() ?: coveredValue.value,
        )

    /**
     * This is computed once per instance, so a copy with new inputValue recomputes both derived
     * values.
     */
    val formattedValue: String = clampedValue.formatWith(Price.defaultFormat, withCurrency = true)
}

/**
 * Only STANDARD cards put the card number into the description, and the initial text follows the
 * decimal setting.
 */
fun toScreenState(screenArgs: EditGiftCardValueScreenArgs): EditGiftCardValueScreenState {
    val label =
        when (screenArgs.type) {
            ConfigKind.STANDARD ->
                Label.Companion.fromResource(R.string.gift_card_edit_form_description_gift_card, screenArgs.cardNumber.value)
            ConfigKind.VALVOTRA_CLUB_GOLD ->
                Label.Companion.fromResource(R.string.gift_card_edit_form_description_valvotra_club_gold)
        }
    val allowDecimals = screenArgs.isDecimalValueAllowed
    return EditGiftCardValueScreenState(
        screenDescription = label,
        isDecimalValueAllowed = allowDecimals,
        coveredValue = screenArgs.coveredValue,
        remainingValue = screenArgs.remainingValue,
        inputValue =
            screenArgs.coveredValue.formatAmount(allowDecimals),
    )
}

fun emptyErrorLabel(): Label {
    return Label.fromResource(R.string.gift_card_edit_form_empty_error_message)
}

fun exceedsFundsErrorLabel(): Label {
    return Label.fromResource(R.string.gift_card_edit_form_amount_exceeds_available_funds_error_message)
}

/**
 * The order total is formatted into the message.
 */
fun exceedsOrderValueLabel(totalOrderValue: Price): Label {
    return Label.fromResource(
        R.string.gift_card_edit_form_amount_exceeds_order_value_error_message,
        totalOrderValue.formatWith()
    )
}
