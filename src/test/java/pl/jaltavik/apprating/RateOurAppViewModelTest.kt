/*
 * Checks two parts of the app rating view model. The program's Koin setup must give it the
 * installed app's identity and store link, and each rating sent must reach the analytics gateway
 * as one event. The first test starts the global Koin context and must stop it, because Koin
 * refuses a second start while one is running. The second test swaps the global
 * AnalyticsTracker.gateway for a recording one and puts the old one back afterwards.
 */
package pl.jaltavik.apprating

import analytics.tracking.AnalyticsGateway
import analytics.tracking.AnalyticsTracker
import analytics.tracking.UserProperty
import android.app.Application
import app.json2.AnalyticsEvent
import koin.KoinSetup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.jaltavik.base.common.core.helpers.AppInfoProvider
import pl.jaltavik.apprating.presentation.RateOurAppEvent
import pl.jaltavik.apprating.presentation.RateOurAppViewModel

/** The app rating goes to the program's analytics tracker as a labelled event. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RateOurAppViewModelTest {

    @Test
    fun programStartGivesTheViewModelTheInstalledAppsDetails() {
        // Starts the global Koin with the Robolectric application, so get() below resolves the
        // same definitions the program registers.
        val koin = startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1)).koin
        try {
            val viewModel = koin.get<RateOurAppViewModel>()
            val appInfo = koin.get<AppInfoProvider>()
            // The app id is the package name of the running application, here Robolectric's.
            assertEquals(RuntimeEnvironment.getApplication().packageName, appInfo.getAppId())
            // The view model exposes the same store link that AppInfoProvider builds.
            assertEquals(viewModel.storeUrl, appInfo.getAppStoreUrl())
        } finally {
            // Stopping in finally means a failed assertion cannot leave the global context
            // running, which would make the next startKoin throw.
            stopKoin()
        }
    }

    @Test
    fun ratingIsTrackedAsPositiveOrNegative() {
        val tracked = mutableListOf<AnalyticsEvent>()
        // The gateway is a global shared by every test, so the previous one is kept and restored.
        val previous = AnalyticsTracker.gateway
        // Recording gateway: track appends each event, and the consent and user property calls do
        // nothing because the test does not check them.
        AnalyticsTracker.gateway = object : AnalyticsGateway {
            override fun track(event: AnalyticsEvent) {
                tracked += event
            }
            override fun setUserProperty(property: UserProperty) = Unit
            override fun setLimitedConsent() = Unit
            override fun setFullConsent() = Unit
        }
        try {
            // Called on the class itself, with no instance, first true and then false, so the
            // tracked list holds them in that order.
            RateOurAppViewModel.sendRateEvent(true)
            RateOurAppViewModel.sendRateEvent(false)
        } finally {
            // Restored before the assertion, so a failed check still leaves the gateway as it was.
            AnalyticsTracker.gateway = previous
        }
        // Compared by value: true gives the label positive, false gives negative, and there is
        // exactly one event per call.
        assertEquals(listOf(RateOurAppEvent("positive"), RateOurAppEvent("negative")), tracked)
    }
}
