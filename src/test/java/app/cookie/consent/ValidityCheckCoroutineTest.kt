/*
 * Checks that the consent validity check passes the stored cookie consent on to the analytics
 * tracker. A recording gateway collects which consent level the tracker hands on, and the
 * program's Koin graph supplies the repository and the view model. Saves and checks alternate, so
 * each check sees only the latest stored consent.
 */
package app.cookie.consent

import android.app.Application
import analytics.tracking.AnalyticsGateway
import analytics.tracking.AnalyticsTracker
import analytics.tracking.UserProperty
import app.json2.AnalyticsEvent
import app.data.repository.CookieConsentRepository
import consent.ConsentResult
import koin.KoinSetup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ValidityCheckCoroutineTest {

    /** Records the consent calls that the tracker hands on. */
    private val consents = mutableListOf<String>()

    @After
    fun unbindGateway() {
        // The tracker's gateway is global and startKoin fails on a running context, so both are
        // reset after every test.
        AnalyticsTracker.gateway = null
        stopKoin()
    }

    @Test
    fun storedConsentDecidesTracking() = runBlocking {
        AnalyticsTracker.gateway = object : AnalyticsGateway {
            override fun track(event: AnalyticsEvent) {}
            override fun setUserProperty(property: UserProperty) {}
            override fun setLimitedConsent() { consents += "limited" }
            override fun setFullConsent() { consents += "full" }
        }
        // As App.onCreate: the program's Koin hands the view model, whose check reads the stored consent.
        val koin = startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1)).koin
        val repository = koin.get<CookieConsentRepository>()
        val check = ValidityCheckCoroutine(koin.get<CookieConsentViewModel>())

        // Version 2 with false gives limited and version 2 with true gives full. The version 1
        // save adds nothing, so the list ends with exactly two entries.
        repository.saveConsent(ConsentResult(2L, false))
        check.check()
        repository.saveConsent(ConsentResult(2L, true))
        check.check()
        // Consent of another version is invalid and leaves the services' consent as it was.
        repository.saveConsent(ConsentResult(1L, true))
        check.check()

        assertEquals(listOf("limited", "full"), consents)
    }
}
