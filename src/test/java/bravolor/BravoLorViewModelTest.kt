/*
 * Tests BravoLorViewModel against an in-memory consent store, with a fake analytics gateway
 * installed on the shared AnalyticsTracker. Each dispatch hands back a job, and the await helper
 * runs the main looper until that job completes, so the assertions read settled state. One test
 * confirms two opposite toggles and then checks the stored consent, the consent calls, the tracked
 * events and the callbacks, and finally closes the database to reach the error snackbar. The other
 * checks what a load shows when nothing is stored and when a consent has been saved.
 */
package bravolor

import analytics.tracking.AnalyticsGateway
import analytics.tracking.AnalyticsTracker
import analytics.tracking.UserProperty
import analytics.event.PrivacySettingsConfirmEvent
import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import app.data.repository.CookieConsentRepository
import app.database.AppConfig
import app.json2.AnalyticsEvent
import consent.ConsentResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import snackbar.SnackbarAction

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BravoLorViewModelTest {

    /** Records the consent calls that the tracker hands on. */
    private val consents = mutableListOf<String>()

    @After
    fun unbindGateway() {
        // The gateway is a shared static field; clearing it stops the fake from receiving calls
        // made by later tests.
        AnalyticsTracker.gateway = null
    }

    /**
     * The dispatch result is cast to Job here; the loop idles the main looper and sleeps 2 ms
     * until the job completes, with no timeout, so a job that never completes hangs the test.
     */
    private fun await(job: Any) {
        while (!(job as Job).isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
    }

    @Test
    fun confirmedToggleIsSavedAndSwitchesTrackingAndFailedLoadShowsError() {
        val events = mutableListOf<AnalyticsEvent>()
        AnalyticsTracker.gateway = object : AnalyticsGateway {
            override fun track(event: AnalyticsEvent) { events += event }
            override fun setUserProperty(property: UserProperty) {}
            override fun setLimitedConsent() { consents += "limited" }
            override fun setFullConsent() { consents += "full" }
        }
        val database = SQLiteDatabase.create(null)
        val repository = CookieConsentRepository(AppConfig(database))
        val viewModel = BravoLorViewModel(repository)
        var confirmed = 0

        // Only the toggle is dispatched here; the awaited confirm that follows is what stores it.
        viewModel.dispatch(BooleanHolder(true))
        await(viewModel.dispatch(ConfirmMyPreferencesClick { confirmed++ }))
        assertEquals(ConsentResult(2L, true), runBlocking { repository.getConsent() })
        viewModel.dispatch(BooleanHolder(false))
        await(viewModel.dispatch(ConfirmMyPreferencesClick { confirmed++ }))
        assertEquals(ConsentResult(2L, false), runBlocking { repository.getConsent() })
        // An accepted confirm switches the gateway to full consent and a declined one to limited,
        // in that order.
        assertEquals(listOf("full", "limited"), consents)
        // Each confirm is tracked as the privacy settings confirm with the consent given.
        assertEquals(listOf(PrivacySettingsConfirmEvent(true), PrivacySettingsConfirmEvent(false)), events)
        assertEquals(2, confirmed)

        // The store is gone: the load ends and shows the error with a close action.
        database.close()
        await(viewModel.dispatch(LoadBravoLor))
        val snackbar = viewModel.state.value.snackBarState!!
        assertFalse(viewModel.state.value.isLoading)
        assertEquals(SnackbarAction.CLOSE, snackbar.action)
        // The button text is resolved against the application context.
        assertEquals("Close", snackbar.state.buttonText?.resolveText(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun aLoadShowsTheStoredConsentAndWithNoneEndsOnTheDeclinedStart() {
        // No consent stored yet (the onboarding's missing-consent step): the load ends all the same.
        val repository = CookieConsentRepository(AppConfig(SQLiteDatabase.create(null)))
        val viewModel = BravoLorViewModel(repository)
        await(viewModel.dispatch(LoadBravoLor))
        assertFalse(viewModel.state.value.isLoading)
        // With nothing stored, the state ends on the declined consent and isLoading is false.
        assertEquals(ConsentResult(2L, false), viewModel.state.value.cookieConsent)

        // A stored consent is what the next opening shows.
        runBlocking { repository.saveConsent(ConsentResult(2L, true)) }
        // A fresh view model over the same repository must read back the value saved just before.
        val reopened = BravoLorViewModel(repository)
        await(reopened.dispatch(LoadBravoLor))
        assertEquals(ConsentResult(2L, true), reopened.state.value.cookieConsent)
    }
}
