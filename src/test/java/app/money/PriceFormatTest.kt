/*
 * Checks how Price renders amounts: non-breaking spaces group the thousands, a comma separates two
 * fraction digits, and the currency symbol follows after another non-breaking space. The static
 * STRIP_ZEROS flag drops the fraction only when it is zero.
 */
package app.money

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class PriceFormatTest {

    /**
     * STRIP_ZEROS is global, so it is reset after each test to keep the other test independent of
     * run order.
     */
    @After
    fun resetStripZeros() {
        Price.STRIP_ZEROS = false
    }

    @Test
    fun formatsWithGroupingCommaAndCurrencySymbol() {
        val price = Price(BigDecimal("1234567.891"), Currency2("PLN"))
        assertEquals("1\u00A0234\u00A0567,89\u00A0zł", price.formatWith())
        assertEquals("1\u00A0234\u00A0567,89", price.formatWith(withCurrency = false))
        // formatFraction gives only the comma and two digits, and the minus sign of -12.5 does not
        // appear in it.
        assertEquals(",50", Price(BigDecimal("-12.5"), Currency2("EUR")).formatFraction())
    }

    @Test
    fun stripZerosDropsFractionOfWholeAmountsOnly() {
        Price.STRIP_ZEROS = true
        assertEquals("120\u00A0€", Price(BigDecimal("120.00"), Currency2("EUR")).formatWith())
        assertEquals("", Price(BigDecimal("120"), Currency2("EUR")).formatFraction())
        assertEquals("12,50\u00A0€", Price(BigDecimal("12.5"), Currency2("EUR")).formatWith())
    }
}
