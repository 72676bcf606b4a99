/*
 * Builds the gift card value screen's state from its args, then checks the starting input, the
 * description text, and how typed input is parsed and clamped. Texts are resolved against the
 * Robolectric application's resources. Prices are built in PLN from decimal strings.
 */
package app.visibility

import android.app.Application
import app.giftcard.ConfigKind
import app.giftcard.GiftCardNumber
import app.money.Currency2
import app.money.Price
import com.valvotra.modivoapp.feature.checkout.common.EditGiftCardValueScreenArgs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** The gift card value screen's start state and how it reads the typed amount. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditGiftCardValueScreenStateTest {

    /**
     * A BigDecimal made from a string keeps its exact digits, so "12.99" stays 12.99 with no
     * binary rounding.
     */
    private fun pln(amount: String) = Price(BigDecimal(amount), Currency2("PLN"))

    @Test
    fun startsFromTheCoveredAmountAndParsesEitherSeparator() {
        val context = RuntimeEnvironment.getApplication()
        val args = EditGiftCardValueScreenArgs(
            GiftCardNumber("1234"), ConfigKind.STANDARD, pln("100"), pln("12.99"), pln("30"),
            enabled = true, isDecimalValueAllowed = false,
        )
        val state = toScreenState(args)

        // Whole-number markets drop the fraction of the covered amount without rounding.
        assertEquals("12", state.inputValue)
        assertEquals("Choose how much of gift card 1234 to use", state.screenDescription.resolve(context))
        // A comma counts as the decimal separator: "15,5" parses to 15.5, which passes through
        // clamping unchanged.
        assertEquals(BigDecimal("15.5"), state.copy(inputValue = "15,5").clampedValue.value)
        // Empty input clamps to 12.99, the amount the starting input "12" was cut from.
        assertEquals(BigDecimal("12.99"), state.copy(inputValue = "").clampedValue.value)
        assertEquals(
            "The amount exceeds the order value of 112,99\u00A0zł",
            exceedsOrderValueLabel(args.orderTotal).resolve(context),
        )
    }
}
