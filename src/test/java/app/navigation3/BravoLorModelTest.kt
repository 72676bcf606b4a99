/*
 * Starts Koin with the program's KoinSetup, adds a no-op AppNavigator, and drives two
 * BravoLorModel instances, one for the account entry and one for onboarding, against the shared
 * CookieConsentRepository. A consent stored under version 1 loads in the account entry as version
 * 2 declined. Setting the holder to true and confirming saves version 2 accepted and runs the
 * callback once. The onboarding entry then loads that saved consent and ends with isLoading false.
 */
package app.navigation3

import android.app.Application
import android.os.Looper
import app.data.repository.CookieConsentRepository
import bff.noOp
import bravolor.BooleanHolder
import bravolor.ConfirmMyPreferencesClick
import bravolor.LoadBravoLor
import com.valvotra.modivoapp.component.appnavigator.BravoLorScreenArgs
import com.valvotra.modivoapp.component.appnavigator.OnboardingConsentStepScope
import consent.ConsentResult
import koin.KoinSetup
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parcel.AppNavigator

/** The privacy preferences model, resolved from Koin as the program starts it, keeps its args and the saved consent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BravoLorModelTest {

    /**
     * Koin is a global context, and startKoin fails if one is already running, so it is stopped
     * after each test.
     */
    @After
    fun stop() {
        stopKoin()
    }

    /**
     * Takes what dispatch returns and casts it to a coroutine Job. Main-thread work in Robolectric
     * runs only when the looper is idled, so the loop keeps idling it, with short sleeps for other
     * threads, until the job completes.
     */
    private fun await(job: Any) {
        while (!(job as Job).isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
    }

    @Test
    fun bothEntriesLoadAndSaveTheConsentAndAStaleConsentReadsAsDeclined() {
        // parcel.AppNavigator has no built implementer yet (README, navigator).
        val appNavigator = noOp<AppNavigator>()
        val koin = startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1)).koin
        koin.loadModules(listOf(module { single { appNavigator } }))
        val repository = koin.get<CookieConsentRepository>()
        // A consent given under another consent version counts as declined.
        runBlocking { repository.saveConsent(ConsentResult(1L, true)) }

        val account = koin.get<BravoLorModel> { parametersOf(BravoLorScreenArgs.Account) }
        await(account.dispatch(LoadBravoLor))
        assertEquals(ConsentResult(2L, false), account.state.value.cookieConsent)

        // This dispatch is not awaited; the confirm dispatch that follows is awaited before any
        // check.
        account.dispatch(BooleanHolder(true))
        var confirmed = 0
        await(account.dispatch(ConfirmMyPreferencesClick { confirmed++ }))
        assertEquals(1, confirmed)
        assertEquals(ConsentResult(2L, true), runBlocking { repository.getConsent() })

        // The onboarding entry reads the consent the account entry saved.
        val onboardingArgs = BravoLorScreenArgs.Onboarding(null, OnboardingConsentStepScope.FullOnboarding)
        val onboarding = koin.get<BravoLorModel> { parametersOf(onboardingArgs) }
        await(onboarding.dispatch(LoadBravoLor))
        assertEquals(ConsentResult(2L, true), onboarding.state.value.cookieConsent)
        assertEquals(false, onboarding.state.value.isLoading)
    }
}
