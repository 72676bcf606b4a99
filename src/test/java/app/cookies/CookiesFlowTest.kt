package app.cookies

import analytics.tracking.AnalyticsGateway
import analytics.tracking.AnalyticsTracker
import analytics.tracking.UserProperty
import android.app.Application
import android.os.Looper
import app.data.repository.CookieConsentRepository
import bravolor.BooleanHolder
import bravolor.ConfirmMyPreferencesClick
import bravolor.LoadBravoLor
import consent.ConsentResult
import koin.KoinSetup
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The cookies flow, a factory of the program's Koin graph: a toggle is kept only once confirmed, and each flow loads the saved consent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CookiesFlowTest {
    private val previousGateway = AnalyticsTracker.gateway

    @After
    fun stop() {
        stopKoin()
        AnalyticsTracker.gateway = previousGateway
    }

    private fun await(job: Any) {
        while (!(job as Job).isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
    }

    @Test
    fun aToggleIsSavedOnlyWhenConfirmedAndTheNextFlowLoadsIt() {
        val koin = startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1)).koin
        val repository = koin.get<CookieConsentRepository>()
        val consents = mutableListOf<String>()
        AnalyticsTracker.gateway = object : AnalyticsGateway {
            override fun track(event: app.json2.AnalyticsEvent) = Unit
            override fun setUserProperty(property: UserProperty) = Unit
            override fun setLimitedConsent() { consents += "limited" }
            override fun setFullConsent() { consents += "full" }
        }

        // Toggled but not confirmed (the user leaves): nothing is saved.
        val first = koin.get<CookiesFlow>()
        await(first.dispatch(LoadBravoLor))
        first.dispatch(BooleanHolder(true))
        assertEquals(ConsentResult(2L, true), first.cookieConsent)
        assertNull(runBlocking { repository.getConsent() })

        // Accepted and confirmed: saved; a new flow (a factory) loads it.
        var confirmed = 0
        await(first.dispatch(ConfirmMyPreferencesClick { confirmed++ }))
        val second = koin.get<CookiesFlow>()
        assertNotSame(first, second)
        await(second.dispatch(LoadBravoLor))
        assertEquals(ConsentResult(2L, true), second.state.value.cookieConsent)

        // Declined and confirmed in the second flow: saved over the first answer.
        second.dispatch(BooleanHolder(false))
        await(second.dispatch(ConfirmMyPreferencesClick { confirmed++ }))
        assertEquals(ConsentResult(2L, false), runBlocking { repository.getConsent() })
        assertEquals(2, confirmed)
        // Each confirmed answer reaches the analytics services' consent.
        assertEquals(listOf("full", "limited"), consents)
    }
}
