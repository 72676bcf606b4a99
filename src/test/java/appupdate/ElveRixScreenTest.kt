/*
 * Drives the forced-update screen through the running Koin graph, pointed at a local server that
 * counts every request and refuses it, with recording proxies standing in for the store and app
 * navigators. The view model receives Load first; the screen is then composed in a Robolectric
 * activity with its update button wired to OpenStore. Taps go through Compose semantics nodes, and
 * the main looper is idled after each one so that state and recordings settle before they are
 * read. The assertions cover the shown text, the request count, the view-model state and the
 * recorded calls.
 */
package appupdate

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.address.HomeDestination
import app.elverix.ElveRixViewModel
import app.navigation.AppStoreNavigator
import bff.pointBffAt
import com.sun.net.httpserver.HttpServer
import com.valvotra.modivoapp.feature.elveRix.ElveRixScreenArgs
import elverix.ElveRixIntent
import java.net.InetSocketAddress
import koin.KoinSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parcel.AppNavigator
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot
import update.status.UpdateStatusForced
import bff.calling

/** The forced-update screen shows its title and message; its update button opens the store each time, and a forced update fetches no config. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["appupdate"])
class ElveRixScreenTest {

    /**
     * Port 0 lets the system choose a free port; pointBffAt reads the bound port back from the
     * server.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() {
        // startKoin sets a global context, so it must be stopped here before the next test starts
        // its own.
        stopKoin()
        server.stop(0)
    }

    @Test
    fun theUpdateButtonOpensTheStoreAndAForcedUpdateFetchesNothing() {
        var requests = 0
        // Every request is counted and answered with 500 and no body (length -1), so a count of
        // zero shows that nothing was fetched.
        server.createContext("/") { exchange -> requests++; exchange.sendResponseHeaders(500, -1); exchange.close() }
        server.start()
        // The application's bff.baseUrl must point at the server before Koin starts, so that the
        // graph's BFF client targets it.
        startKoin(KoinSetup(pointBffAt(server), 1))
        val storeCalls = mutableListOf<String>()
        val navigatorCalls = mutableListOf<String>()
        // Added to the already started graph; these proxies record only method names and return
        // null.
        loadKoinModules(module {
            single {
                calling<AppStoreNavigator> { method, _ ->
                    storeCalls += method.name
                }
            }
            single {
                calling<AppNavigator> { method, _ ->
                    navigatorCalls += method.name
                }
            }
        })
        // The args carry the forced update status and HomeDestination as the destination.
        val viewModel = GlobalContext.get().get<ElveRixViewModel> { parametersOf(ElveRixScreenArgs(UpdateStatusForced, HomeDestination)) }
        viewModel.onIntent(ElveRixIntent.Load)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ElveRixScreen(onUpdateClick = { viewModel.onIntent(ElveRixIntent.OpenStore) }) }

        fun text() = StartProgram.screenText(activity.window.decorView)
        // Picks the first merged node that has a click action and a Text entry equal to text, then
        // invokes that action; first throws when no node matches.
        fun click(text: String) = composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { SemanticsActions.OnClick in it.config &&
                it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }.config[SemanticsActions.OnClick].action!!()
        // Lets composition and any posted work finish before the text is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(text().containsAll(listOf("A new version is available",
            "Update the app to keep shopping with the latest features.", "Update app")))
        // A forced update waits for the store only: no config is fetched, nothing loads.
        assertEquals(0, requests)
        assertFalse(viewModel.loadingState.value)

        // Each tap on the button opens the store; the screen stays as it is.
        click("Update app")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("openAppStore"), storeCalls)
        click("Update app")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("openAppStore", "openAppStore"), storeCalls)
        // After two taps the state still holds the forced status and no error, and the empty
        // navigatorCalls shows that the taps did not navigate.
        assertEquals(UpdateStatusForced, viewModel.screenState.value.updateType)
        assertNull(viewModel.screenState.value.errorViewEntity)
        assertEquals(emptyList<String>(), navigatorCalls)
        assertEquals(0, requests)
        assertTrue("Update app" in text())
        shadowOf(Looper.getMainLooper()).idle()
    }
}
