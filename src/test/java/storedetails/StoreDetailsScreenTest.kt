/*
 * Runs StoreDetailsScreen against a local HTTP server that answers /api/store/, with Koin's
 * backend pointed at that server and an AppNavigator whose calls are recorded. Each test registers
 * its own handler, which takes the store id from the last path segment and replies with JSON
 * sections or an error status. The test then composes the screen in an activity and waits on the
 * main looper until the expected text appears. Assertions check the screen's text and the request
 * log together, so they catch both what is shown and how many fetches were made.
 */
package storedetails

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import app.navigation.args.withArgs
import app.pricing.StoreId
import bff.pointBffAt
import com.sun.net.httpserver.HttpServer
import com.valvotra.modivoapp.component.appnavigator.StoreDetailsArgs
import java.net.InetSocketAddress
import java.time.Duration
import koin.KoinSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import parcel.AppNavigator
import pl.jaltavik.PlTestRepositories.Companion.idleUntil
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot
import pl.valvotra.modivoapp.StartProgram.Companion.tapWord
import bff.calling

/** The store details screen loads the store's sections, opens a tapped link, and shows a missing store's error, whose retry loads it; a recreated activity keeps the loaded store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["storedetails"])
// Real text layout, so a tap lands on the link it aims at.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoreDetailsScreenTest {

    /**
     * Port 0 lets the system pick a free port, which pointBffAt passes on to the app; a backlog of
     * 0 takes the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() {
        stopKoin()
        // Koin stops before the server; stop(0) closes the server at once without waiting for open
        // exchanges.
        server.stop(0)
    }

    /** Lets the screen's frames run (layout, and what a tap or a click sets off). */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /**
     * Matches a merged node whose text list holds this exact string; if none does, first throws
     * and the test fails.
     */
    private fun node(view: View, text: String): SemanticsNode = composeRoot(view)!!.semanticsOwner
        .getAllSemanticsNodes(mergingEnabled = true)
        .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }


    @Test
    fun aStoreShowsItsSectionsALinkOpensAndAMissingStoreRetriesFromItsError() {
        // Mutable, so the test can make s2 known between its failed load and the retry.
        val known = mutableSetOf("s1")
        val requests = mutableListOf<String>()
        server.createContext("/api/store/") { exchange ->
            val id = exchange.requestURI.rawPath.substringAfterLast('/')
            // Logs every id, so the final check counts the retry as well.
            requests += id
            // An unknown id gets an empty JSON object with status 404, which the screen must turn
            // into its error view.
            val body = if (id in known) """{"storeName":"Store $id","sections":[
                {"sectionTitle":"Company","sectionItems":[{"type":"LABEL","label":"Name","description":"Shop $id Ltd"},
                    {"type":"LABEL","label":"Opening hours","description":"Mon-Fri 9-17"}]},
                {"sectionTitle":"Links","sectionItems":[{"type":"TEXT","description":"Read the <a href=\"https://example.org/$id/terms\">terms</a>."}]}]}"""
            else "{}"
            val bytes = body.toByteArray()
            // The length is taken from the encoded bytes, so it stays right even when the body
            // holds characters that need more than one byte.
            exchange.sendResponseHeaders(if (id in known) 200 else 404, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Its result is the application Koin starts from below, which ties the screen's backend to
        // this server.
        val app = pointBffAt(server)
        val opened = mutableListOf<String>()
        startKoin(KoinSetup(app, 1))
        loadKoinModules(module {
            single {
                // calling hands over each call as a method and its arguments; only openUrl is
                // logged, with its first argument taken as the URL.
                calling<AppNavigator> { method, args ->
                    if (method.name == "openUrl") opened += args[0] as String
                }
            }
        })
        fun show(args: StoreDetailsArgs): View {
            // Each call builds a fresh activity, so the known store and the missing one run in
            // separate screens.
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            val screen = StoreDetailsScreen().withArgs(args)
            activity.setContent { screen.Content() }
            return activity.window.decorView
        }

        // A known store: its title, then each section with its entries.
        val store = show(StoreDetailsArgs(StoreId("s1"), true))
        // The fetch goes over a real socket, so the test waits on a condition instead of a fixed
        // number of frames.
        idleUntil { "Company" in StartProgram.screenText(store) }
        // A true flag gives the title About us, and each LABEL item shows its label with a colon,
        // followed by its description.
        assertEquals(
            listOf("Back", "About us", "Company", "Name:", "Shop s1 Ltd", "Opening hours:", "Mon-Fri 9-17", "Links", "Read the terms."),
            StartProgram.screenText(store),
        )
        tapWord(store, "Read the terms.", "terms")
        // A tap beside the link opens nothing.
        tapWord(store, "Read the terms.", "Read")
        // Exactly one URL is logged, the anchor's href with s1 filled in, so the tap beside the
        // link added nothing.
        assertEquals(listOf("https://example.org/s1/terms"), opened)

        // A store the server does not know: the error view; once it is known, its retry loads it.
        val missing = show(StoreDetailsArgs(StoreId("s2"), false))
        idleUntil { "Try again" in StartProgram.screenText(missing) }
        // Index 1 is the entry after Back; the false flag gives this title even though the load
        // failed.
        assertEquals("About the partner", StartProgram.screenText(missing)[1])
        known += "s2"
        // Clicks through the semantics action, not a touch.
        node(missing, "Try again").config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { "Shop s2 Ltd" in StartProgram.screenText(missing) }
        assertEquals(listOf("Back", "About the partner", "Company", "Name:", "Shop s2 Ltd"), StartProgram.screenText(missing).take(5))
        // s1 was fetched once and s2 twice: the failed load and the retry each sent one request.
        assertEquals(listOf("s1", "s2", "s2"), requests)
        // Runs the leftover frames before teardown stops Koin.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aRecreatedScreenKeepsTheLoadedStore() {
        // Read by the handler on the server's thread; once it is false, every later fetch is
        // answered with 503.
        var online = true
        val requests = mutableListOf<String>()
        server.createContext("/api/store/") { exchange ->
            requests += exchange.requestURI.rawPath.substringAfterLast('/')
            val bytes = """{"storeName":"Store s1","sections":[{"sectionTitle":"Company","sectionItems":[
                {"type":"LABEL","label":"Name","description":"Shop s1 Ltd"}]}]}""".toByteArray()
            // The body is identical in both cases, so only the status tells online from offline.
            exchange.sendResponseHeaders(if (online) 200 else 503, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        startKoin(KoinSetup(pointBffAt(server), 1))
        loadKoinModules(module { single { calling<AppNavigator> { _, _ -> } } })
        val screen = StoreDetailsScreen().withArgs(StoreDetailsArgs(StoreId("s1"), true))
        // One controller across the recreate, so the new activity comes from the same
        // ActivityController.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        fun show(): View {
            // Content is set again on each call, because recreate hands back a new activity
            // instance.
            controller.get().setContent { screen.Content() }
            return controller.get().window.decorView
        }
        val first = show()
        idleUntil { "Shop s1 Ltd" in StartProgram.screenText(first) }
        // Offline now: turning the device builds the activity anew over the same view model, which holds the store.
        online = false
        controller.recreate()
        val view = show()
        // Ten 30 ms sleeps, each followed by 200 ms of looper time, give any new fetch time to
        // come back and reach the screen.
        repeat(10) { Thread.sleep(30); settle() }
        assertEquals(listOf("Back", "About us", "Company", "Name:", "Shop s1 Ltd"), StartProgram.screenText(view))
        // Only the first load reached the server, so the 503 never came into play.
        assertEquals(listOf("s1"), requests)
        // This controller is local to the test, so the test destroys it itself; the teardown only
        // stops Koin and the server.
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aTextItemKeepsItsBoldAndItalicWords() {
        server.createContext("/api/store/") { exchange ->
            val bytes = """{"storeName":"Store s1","sections":[{"sectionTitle":"Returns","sectionItems":[{"type":"TEXT",
                "description":"<b>Free</b> returns within <i>30 days</i>, see the <a href=\"https://example.org/terms\">terms</a>."}]}]}""".toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        startKoin(KoinSetup(pointBffAt(server), 1))
        loadKoinModules(module { single { calling<AppNavigator> { _, _ -> } } })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val screen = StoreDetailsScreen().withArgs(StoreDetailsArgs(StoreId("s1"), true))
        activity.setContent { screen.Content() }
        val view = activity.window.decorView
        idleUntil { "Returns" in StartProgram.screenText(view) }
        // The shown text keeps the HTML's bold and italic words.
        val text = node(view, "Free returns within 30 days, see the terms.").config[SemanticsProperties.Text].first()
        // Keeps only the spans whose range is exactly this word; a span that is wider or narrower
        // is skipped.
        fun styles(word: String) = text.spanStyles.filter { text.text.substring(it.start, it.end) == word }.map { it.item }
        // Exactly one span, and it is bold; a second span on the same word would make the list
        // longer and fail the check.
        assertEquals(listOf(FontWeight.Bold), styles("Free").map { it.fontWeight })
        assertEquals(listOf(FontStyle.Italic), styles("30 days").map { it.fontStyle })
        shadowOf(Looper.getMainLooper()).idle()
    }
}
