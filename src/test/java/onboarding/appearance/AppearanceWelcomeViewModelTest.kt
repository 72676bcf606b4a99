/*
 * Builds AppearanceWelcomeViewModel by hand. Proxies from calling record into one shared list in
 * place of the analytics gateway and both navigators, and the preference is backed by an in-memory
 * SQLite database. Each record is a method name with its first argument, so the test checks both
 * what happened and its order: tracking first, then the destination opening with the mode already
 * stored. The global AnalyticsTracker.gateway is set for the test and set back to null at its end.
 */
package onboarding.appearance

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import analytics.event.GenericChooseModeEvent
import analytics.tracking.AnalyticsGateway
import analytics.tracking.AnalyticsTracker
import app.address.BrowserDestination
import app.appearance.AppearanceModeHolder
import app.core2.AppActivityNavigator
import app.data.repository.AppearanceModePreference
import app.data.repository.PreferencesRepository
import app.database.AppConfig
import app.navigation.ActivityNavigator
import bff.calling
import com.valvotra.modivoapp.component.appnavigator.OnboardingWelcomeArgs
import com.valvotra.modivoapp.lib.domain.model.appearance.AppearanceMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parcel.AppNavigator

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppearanceWelcomeViewModelTest {

    /**
     * Every call on the returned T appends its method name and first argument, or null when there
     * are none; reified T lets calling build the proxy for that type.
     */
    private inline fun <reified T : Any> recorder(calls: MutableList<Pair<String, Any?>>): T =
        calling { method, args -> calls += method.name to args.firstOrNull() }

    @Test
    fun chosenModeIsTrackedStoredThenTheDestinationOpens() = runBlocking {
        val calls = mutableListOf<Pair<String, Any?>>()
        AnalyticsTracker.gateway = recorder<AnalyticsGateway>(calls)
        // SQLiteDatabase.create(null) gives an in-memory database, and Dispatchers.Unconfined runs
        // the repository's work on the calling thread.
        val preference = AppearanceModePreference(PreferencesRepository(AppConfig(SQLiteDatabase.create(null)), Dispatchers.Unconfined))
        val destination = BrowserDestination("https://example.invalid/next")
        val viewModel = AppearanceWelcomeViewModel(
            OnboardingWelcomeArgs(destination),
            // The navigator notes what is stored when the destination opens.
            AppActivityNavigator(recorder<ActivityNavigator>(calls), calling<AppNavigator> { m, a -> calls += m.name to (a[0] to runBlocking { preference.read() }) }),
            AppearanceModeHolder(preference),
        )

        viewModel.onContinue(SelectAppearanceMode(AppearanceMode.SYSTEM))
        // Runs the work the view model posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()

        // SYSTEM is tracked under the label Device. The second entry holds SYSTEM, so the mode was
        // stored before the destination opened.
        assertEquals(listOf("track" to GenericChooseModeEvent("Device"), "openCustomDestination" to (destination to AppearanceMode.SYSTEM)), calls)
        AnalyticsTracker.gateway = null
    }
}
