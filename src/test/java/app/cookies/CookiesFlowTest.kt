package app.cookies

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
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The cookie consent flow comes from Koin as the program starts it, over the program's consent store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CookiesFlowTest {

    @After
    fun stop() {
        stopKoin()
    }

    private fun await(job: Any) {
        while (!(job as Job).isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
    }

    @Test
    fun confirmedChoiceIsStoredAndAStoredConsentOfAnotherStatusLoadsAsDeclined() {
        val koin = startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1)).koin
        val repository = koin.get<CookieConsentRepository>()
        val flow = koin.get<CookiesFlow>()
        assertNotSame(flow, koin.get<CookiesFlow>())

        flow.dispatch(BooleanHolder(true))
        await(flow.dispatch(ConfirmMyPreferencesClick {}))
        assertEquals(ConsentResult(2L, true), runBlocking { repository.getConsent() })

        // A consent stored with another status is not taken: the flow shows advertising declined.
        runBlocking { repository.saveConsent(ConsentResult(1L, true)) }
        val next = koin.get<CookiesFlow>()
        await(next.dispatch(LoadBravoLor))
        assertEquals(ConsentResult(2L, false), next.state.value.cookieConsent)
    }
}
