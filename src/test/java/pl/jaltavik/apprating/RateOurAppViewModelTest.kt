package pl.jaltavik.apprating

import analytics.tracking.AnalyticsGateway
import analytics.tracking.AnalyticsTracker
import analytics.tracking.UserProperty
import app.json2.AnalyticsEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import pl.jaltavik.apprating.presentation.RateOurAppEvent
import pl.jaltavik.apprating.presentation.RateOurAppViewModel

/** The app rating goes to the program's analytics tracker as a labelled event. */
class RateOurAppViewModelTest {

    @Test
    fun ratingIsTrackedAsPositiveOrNegative() {
        val tracked = mutableListOf<AnalyticsEvent>()
        val previous = AnalyticsTracker.gateway
        AnalyticsTracker.gateway = object : AnalyticsGateway {
            override fun track(event: AnalyticsEvent) {
                tracked += event
            }
            override fun setUserProperty(property: UserProperty) = Unit
            override fun setLimitedConsent() = Unit
            override fun setFullConsent() = Unit
        }
        try {
            RateOurAppViewModel.sendRateEvent(true)
            RateOurAppViewModel.sendRateEvent(false)
        } finally {
            AnalyticsTracker.gateway = previous
        }
        assertEquals(listOf(RateOurAppEvent("positive"), RateOurAppEvent("negative")), tracked)
    }
}
