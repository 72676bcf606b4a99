/*
 * Checks three mappers. HotBannerMapper reads a banner from per-store maps under one key and
 * throws if a needed entry is missing. LocalizedActionLabel.mapWithoutException gives a banner or
 * null. CreatedAtParser prints an order's creation time, which must carry seconds.
 */
package pl.jaltavik.data.mapper

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import pl.jaltavik.data.mapper.order.CreatedAtParser
import pl.jaltavik.data.mapper.product.HotBannerMapper
import pl.jaltavik.base.common.core.formatter.DisplayPriceFormatter
import pl.jaltavik.data.model.product.ActionLabelValues
import pl.jaltavik.data.model.product.LocalizedActionLabel

/** The hot deal banner is read under one store key, with minute dates; order dates print as day.month.year. */
class DateMappersTest {

    /**
     * Labels with pl and cz entries for both dates and the kp texts. Only kpLabelColor varies
     * between tests, and the list label fields are null.
     */
    private fun labels(kpLabelColor: Map<String, String>?) = ActionLabelValues(
        endDate = mapOf("pl" to "2024-03-10 18:30", "cz" to "2024-04-01 00:00"),
        startDate = mapOf("pl" to "2024-03-01 08:15", "cz" to "2024-03-20 00:00"),
        label = null, labelColor = null, labelText = null, labelTextColor = null,
        kpLabelText = mapOf("pl" to "Hot deal", "cz" to "Hot"),
        kpLabelTextColor = mapOf("pl" to "#FFFFFF", "cz" to "#000000"),
        kpLabelColor = kpLabelColor,
    )

    @Test
    fun hotDealBannerTakesTheKeysValuesAndNeedsEachOfThem() {
        // Key pl picks the pl entries. The start 2024-03-01 08:15 gives year 2024, hour 8 and
        // minute 15, and the end 2024-03-10 gives day 10.
        val banner = HotBannerMapper("pl").invoke(labels(mapOf("pl" to "#FF0000", "cz" to "#00FF00")))
        assertEquals(2024, banner.startDate.year)
        assertEquals(8, banner.startDate.hourOfDay)
        assertEquals(15, banner.startDate.minuteOfHour)
        assertEquals(10, banner.endDate.dayOfMonth)
        // Color comes from kpLabelColor, label from kpLabelText and content color from
        // kpLabelTextColor.
        assertEquals(listOf("#FF0000", "Hot deal", "#FFFFFF"), listOf(banner.color, banner.label, banner.contentColor))

        // kpLabelColor holds only cz, so there is no pl entry and an IllegalStateException
        // follows.
        assertThrows(IllegalStateException::class.java) { HotBannerMapper("pl").invoke(labels(mapOf("cz" to "#00FF00"))) }
        val full = labels(mapOf("pl" to "#FF0000"))
        // Each copy drops one needed field, or its pl entry, and every one must throw the same
        // way.
        for (missing in listOf(full.copy(startDate = null), full.copy(endDate = null), full.copy(kpLabelText = mapOf("cz" to "Hot")), full.copy(kpLabelTextColor = null)))
            assertThrows(IllegalStateException::class.java) { HotBannerMapper("pl").invoke(missing) }
    }

    /** As the hot deal mapper reads them: minute dates, the list text and the product page (kp) text. */
    @Test
    fun actionLabelBannerReadsMinuteDatesAndTakesTheProductPageText() {
        // Only the end date varies, and the start is in 2000.
        fun banner(end: String) = LocalizedActionLabel("pl", ActionLabelValues(
            endDate = mapOf("pl" to end), startDate = mapOf("pl" to "2000-01-01 08:15"),
            label = mapOf("pl" to "internal name"), labelColor = mapOf("pl" to "#FF0000"),
            labelText = mapOf("pl" to "Sale"), labelTextColor = mapOf("pl" to "#FFFFFF"),
            kpLabelText = mapOf("pl" to "Sale on the whole brand"), kpLabelTextColor = null, kpLabelColor = null,
        )).mapWithoutException(false, DisplayPriceFormatter("pl_PL", 3))

        // An end date far ahead gives a banner.
        val shown = banner("2999-12-31 23:59")!!
        // Color, list text, product page text and text color come from labelColor, labelText,
        // kpLabelText and labelTextColor. The label field itself is not shown.
        assertEquals(listOf("#FF0000", "Sale", "Sale on the whole brand", "#FFFFFF"),
            listOf(shown.color, shown.content, shown.contentLong, shown.textColor))
        // An end date already past gives null instead of throwing.
        assertNull(banner("2001-01-01 00:00"))
    }

    @Test
    fun orderCreationDatePrintsAsDayMonthYearAndNeedsSeconds() {
        // Day and month are padded to two digits, so 2023-01-05 prints 05.01.2023.
        assertEquals("05.01.2023", CreatedAtParser("2023-01-05 10:20:30").invoke(""))
        assertEquals("31.12.2022", CreatedAtParser("2022-12-31 23:59:59").invoke(""))
        // A time without seconds does not fit the expected pattern and throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { CreatedAtParser("2023-01-05 10:20").invoke("") }
    }
}
