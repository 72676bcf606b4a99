package app.analytics.events

import analytics.event.GenericAddShopCardEvent
import analytics.event.GenericFiltersEvent
import org.junit.Assert.assertEquals
import org.junit.Test

class FirebaseEventTest {

    @Test
    fun genericEventsBecomeFirebaseNamesAndParams() {
        val card = FirebaseAddCardEvent(GenericAddShopCardEvent(true, "expired"))
        assertEquals("add_valvotra_card", card.eventName)
        assertEquals(mapOf("status" to true, "error" to "expired"), card.params)
    }

    @Test
    fun missingValuesAreLeftOutOfTheParams() {
        val filters = FirebaseFiltersEvent(
            GenericFiltersEvent("price_asc", 10.0, null, null, false, null, null, null, null, 99.5, "42", true, null, null, null)
        )
        assertEquals(
            mapOf(
                "filter_sort" to "price_asc", "filter_price_from" to 10.0, "filters_promotion" to false,
                "user_filter_price_to" to 99.5, "user_filter_size" to "42", "user_filters_promotion" to true,
            ),
            filters.params,
        )
    }
}
