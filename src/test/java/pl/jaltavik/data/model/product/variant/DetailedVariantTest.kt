/*
 * Checks toVariantValues on a DetailedVariant. Entries under known keys become typed size chart
 * values, other keys are ignored, and the OrZero getters turn missing numbers into 0.
 */
package pl.jaltavik.data.model.product.variant

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A variant's raw values map read as its size chart values through the program's Moshi. */
class DetailedVariantTest {

    @Test
    fun rawValuesBecomeSizeChartValuesAndUnknownKeysAreSkipped() {
        // values mixes two known keys holding value maps with a plain colour string that matches
        // no field.
        val variant = DetailedVariant(
            id = "A1-38",
            size = "38",
            stockQuantity = 3,
            values = mapOf(
                VariantValues.FLATLENGHT_SAFESIZE to mapOf("value" to 24.5),
                VariantValues.MAXIMUM_SHOE_SIZE to mapOf("value" to 39.0),
                "colour" to "red",
            ),
            sortOrder = null,
        )
        val values = variant.toVariantValues()
        assertEquals(24.5, values.flatLengthSafeSize!!.value, 0.0)
        assertEquals(39.0, values.maximumShoeSize!!.value, 0.0)
        // A key absent from the map leaves its field null.
        assertNull(values.gloveLength)
        // A null sortOrder reads as 0, and stockQuantity 3 passes through.
        assertEquals(0, variant.sortOrderOrZero)
        assertEquals(3, variant.stockQuantityOrZero)

        // An empty map gives a VariantValues equal to the default one.
        assertEquals(VariantValues(), variant.copy(values = emptyMap()).toVariantValues())
    }
}
