package app.visibility

import app.money.Price
import app.snackbar.SnackbarState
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
     * Any separator matched by the formatter regex becomes a dot before parsing, so "12,50" reads
     * as 12.50; unparsable or empty input falls back to the covered amount.
     */
    val clampedValue: Price =
        Price.withAmount(
            coveredValue,
            GiftCardAmountFormatter.separatorRegex
                .replace(inputValue, ".")
                .toBigDecimalOrNull() ?: coveredValue.amount,
        )

    /**
     * Computed once at construction, so it changes only through a copy with new input.
     */
    val formattedValue: String = clampedValue.format(Price.defaultFormat, withCurrencySymbol = true)
}
