/*
 * Starts the program's Koin graph under Robolectric and tracks three user properties through the
 * tracker's companion. Every property must be logged under the Analytics tag, but only those with
 * a non-null value under Crashlytics. The test first checks that the tracker's current-screen
 * holder is the same ProtocolNegotiator instance the graph hands out.
 */
package app.analytics2

import analytics.tracking.UserProperty
import analytics.tracking.UserPropertyKey
import android.app.Application
import app.navigation.destination.ProtocolNegotiator
import koin.KoinSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** The user property tracker comes from app.analytics2's module as the program loads it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserPropertyTrackerKoinTest {

    @After
    fun stop() {
        // Koin's global context must be stopped after each test, or the next startKoin fails
        // because a context is already running.
        stopKoin()
    }

    @Test
    fun propertiesGoToAnalyticsAndOnlySetOnesToCrashlytics() {
        val koin = startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1)).koin
        assertSame(koin.get<ProtocolNegotiator>(), koin.get<UserPropertyTracker>().currentScreenHolder)
        // Clears log lines written while the graph started, so the assertions below see only the
        // three tracked properties.
        ShadowLog.reset()
        UserPropertyTracker.trackUserProperty(UserProperty(UserPropertyKey.MARKET, "pl"))
        UserPropertyTracker.trackUserProperty(UserProperty(UserPropertyKey.CART_ITEMS, "3"))
        // A null value still reaches the Analytics log, printed as "null", but is left out of the
        // Crashlytics log.
        UserPropertyTracker.trackUserProperty(UserProperty(UserPropertyKey.DARK_MODE, null))
        assertEquals(
            listOf("user property market: pl", "user property cart_items: 3", "user property dark_mode: null"),
            ShadowLog.getLogsForTag("Analytics").map { it.msg },
        )
        assertEquals(listOf("market: pl", "cart_items: 3"), ShadowLog.getLogsForTag("Crashlytics").map { it.msg })
    }
}
