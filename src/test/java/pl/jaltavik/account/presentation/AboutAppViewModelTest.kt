/*
 * Builds the about-app view model three times from fresh Koin graphs and checks the version,
 * instance id and update flag it reports. aboutApp stores the instance id in the settings
 * DataStore before asking Koin for the view model, so its first read sees that id. It can also
 * swap in an update manager, then runs the main looper until the update check has answered. Each
 * graph gets the same DataStore from PlTestRepositories, so each call overwrites the id stored by
 * the one before.
 */
package pl.jaltavik.account.presentation

import android.app.Application
import androidx.datastore.core.DataStore
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.jaltavik.PlTestRepositories
import pl.jaltavik.account.presentation.aboutapp.AboutAppViewModel
import pl.jaltavik.data.Settings

/** The pl about-app page, made by the program's Koin modules: its version, the stored instance id and Play's update check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AboutAppViewModelTest {

    private fun aboutApp(instanceId: String, play: AppUpdateManager?): AboutAppViewModel {
        val koin = PlTestRepositories().koin()
        // Loaded after the graph is built, this binding takes the place of the program's
        // AppUpdateManager, so the view model asks the fake. With null, the program's own manager
        // stays.
        if (play != null) koin.loadModules(listOf(module { single<AppUpdateManager> { play } }))
        runBlocking { koin.get<DataStore<Settings>>().updateData { it.toBuilder().setInstanceId(instanceId).build() } }
        // newVersionAvailable stays null until the check answers. idleUntil gives up after ten
        // seconds, and the asserts below then fail on the null.
        return koin.get<AboutAppViewModel>().also { viewModel ->
            PlTestRepositories.idleUntil { viewModel.newVersionAvailable.value != null }
        }
    }

    @Test
    fun showsTheStoredInstanceIdAndWhetherPlayOffersANewerVersion() {
        val context = RuntimeEnvironment.getApplication()
        // setUpdateAvailable makes the fake report an update with version code 1000.
        val newer = aboutApp("instance-1", FakeAppUpdateManager(context).apply { setUpdateAvailable(1_000) })
        // A fixed string: it must equal the version name that the test build reports.
        assertEquals("2.37.0.9", newer.appVersion.value)
        assertEquals("instance-1", newer.instanceId.value)
        assertEquals(true, newer.newVersionAvailable.value)

        val current = aboutApp("instance-2", FakeAppUpdateManager(context).apply { setUpdateNotAvailable() })
        assertEquals("instance-2", current.instanceId.value)
        assertEquals(false, current.newVersionAvailable.value)

        // The program's own update manager: no Play Store here, so the check fails and reads as no new version.
        val noPlayStore = aboutApp("instance-3", null)
        assertEquals("instance-3", noPlayStore.instanceId.value)
        assertEquals(false, noPlayStore.newVersionAvailable.value)
    }
}
