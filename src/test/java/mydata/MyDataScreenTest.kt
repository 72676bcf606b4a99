/*
 * Drives the my-data Compose screen inside a Robolectric activity, with Koin's live graph pointed
 * at an in-process HTTP server. The server serves the user and records each password-reset body.
 * Each test starts Koin, sets the screen as the activity's content, and reads it back through
 * Compose semantics: tap fires the click of the first node showing a text, and fields lists every
 * editable value. The first test walks the signed-out error, its retry, the form, the reset link
 * and the snackbar close. The second holds the user request open across an activity recreation.
 */
package mydata

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.market.SessionTokensItem
import bff.pointBffAt
import bff.reply
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import koin.KoinSetup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.jaltavik.PlTestRepositories.Companion.idleUntil
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot
import signout.SessionTokensRepository

/**
 * The my-data screen with its view model from the live graph: signed out it shows the error, whose
 * retry loads the user once signed in; the form shows the user's data, the password button sends
 * the link and its message closes. Recreated while the user loads, the screen asks for it once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["mydata"])
class MyDataScreenTest {
    /**
     * Only built here. Each test starts Koin first and then calls setup, so the content resolves
     * its view model from a running graph, and stop destroys the activity.
     */
    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)
    /**
     * Filled by the server's handler thread while the test thread reads it, hence the
     * copy-on-write list.
     */
    private val resets = CopyOnWriteArrayList<String>()
    /**
     * Port 0 binds a free loopback port, and backlog 0 takes the system default. JUnit makes a new
     * instance per test, so each test gets its own running server.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // Answers every call with USER and status 200, with the content length set to the exact
        // byte count.
        createContext("/api/users/me") { exchange ->
            val body = USER.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // Records the raw request body so a test can check which e-mail the link went to.
        createContext("/api/auth/request-password-reset") { exchange ->
            resets += exchange.requestBody.readBytes().decodeToString()
            // Length -1 sends no body, so the exchange is closed directly instead of through a
            // response stream.
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        // Started during construction, before any test method runs.
        start()
    }

    @After
    fun stop() {
        // The activity is destroyed and the main looper drained while Koin still runs, so disposal
        // work can still resolve from the graph. Koin is then stopped so the next test can start
        // it again, and the server is closed without delay.
        activityController.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
        server.stop(0)
    }

    /**
     * Merging lets a clickable container carry its children's text. first throws if no node shows
     * the text, and reading OnClick throws if the matched node has no click action, so a missing
     * button fails the test loudly.
     */
    private fun tap(view: View, text: String) {
        composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Values of every editable text in semantics order. For the loaded form this is e-mail, first
     * name and last name.
     */
    private fun fields(view: View): List<String> = composeRoot(view)!!.semanticsOwner
        .getAllSemanticsNodes(mergingEnabled = true)
        .mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun signedOutShowsTheErrorWhoseRetryLoadsTheUserAndThePasswordLinkIsSent() {
        // Koin must run before the content is set, since the screen takes its view model from the
        // graph.
        val koin = startKoin(KoinSetup(pointBffAt(server), 1)).koin
        val activity = activityController.setup().get()
        activity.setContent { MyDataScreen().Content() }
        val view = activity.window.decorView

        // Signed out, the screen's first load finds no user: the error view with its retry.
        idleUntil { "Try again" in StartProgram.screenText(view) }
        // Index 1 pins the title to the second place in the screen's text order.
        assertEquals("My data", StartProgram.screenText(view)[1])
        assertFalse("Change password" in StartProgram.screenText(view))

        // Saving tokens signs the user in. Without it the retry would hit the same missing user
        // and show the error again.
        runBlocking { koin.get<SessionTokensRepository>().save(SessionTokensItem("access", 1, "1", "refresh", "2")) }
        tap(view, "Try again")
        idleUntil { "Change password" in StartProgram.screenText(view) }
        // The order follows the form's field order; the values come from USER.
        assertEquals(listOf("ann@example.com", "Ann", "Lee"), fields(view))
        assertTrue("Personal data" in StartProgram.screenText(view))

        tap(view, "Change password")
        val sent = "We have sent you an e-mail with a link to change your password."
        idleUntil { sent in StartProgram.screenText(view) }
        // single fails on zero or several recorded resets, so one tap must send exactly one
        // request.
        assertTrue(resets.single().contains("ann@example.com"))
        // The message's close action stands out from the snackbar's (inverse) surface.
        val closeContrast = StartProgram.textContrast(view, "Close")
        // 3.0 is the WCAG AA minimum contrast for large text and interface components.
        assertTrue("contrast $closeContrast", closeContrast >= 3.0)
        // The snackbar's close clears the message; the form stays.
        tap(view, "Close")
        idleUntil { sent !in StartProgram.screenText(view) }
        // Closing the message must not reset or reload the form.
        assertEquals(listOf("ann@example.com", "Ann", "Lee"), fields(view))
    }

    @Test
    fun aScreenRecreatedWhileTheUserLoadsAsksOnceAndKeepsTheForm() {
        // Requests are queued here without an answer, so the user load stays in flight until reply
        // is called.
        val asked = LinkedBlockingQueue<HttpExchange>()
        // The handler that answers at once is replaced by one that only collects the exchange.
        server.removeContext("/api/users/me")
        server.createContext("/api/users/me") { asked += it }
        val koin = startKoin(KoinSetup(pointBffAt(server), 1)).koin
        // Signed in before the activity starts, so the very first load reaches the server.
        runBlocking { koin.get<SessionTokensRepository>().save(SessionTokensItem("access", 1, "1", "refresh", "2")) }
        // Reads activityController.get() on each call, so after recreate it sets content on the
        // new activity, not the destroyed one.
        fun show() = activityController.get().apply { setContent { MyDataScreen().Content() } }.window.decorView
        activityController.setup()
        show()
        idleUntil { asked.isNotEmpty() }
        // The first request is held here and answered only after the recreation.
        val first = asked.poll()
        // The device is turned while the user loads; the user arrives, and the connection is lost after it.
        activityController.recreate()
        val view = show()
        // About 200 ms of idling and sleeping, which gives a recreated screen time to send a
        // second load before the first one is answered.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // Answers the held request, which now reaches the screen created after the recreation.
        reply(first, 200, USER)
        idleUntil { "Change password" in StartProgram.screenText(view) }
        // The sequence ends at the first empty poll. Every extra request is answered with 500 and
        // counted, so any second load would also have to leave the form intact.
        val again = generateSequence { asked.poll() }.onEach { reply(it, 500, "") }.count()
        // Lets any 500 answers reach the screen before the form is checked.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(listOf("ann@example.com", "Ann", "Lee"), fields(view))
        assertEquals(0, again)
    }

    /**
     * Sets first and last name, which fields reads back in the form.
     */
    private companion object {
        const val USER = """{"id":"u1","email":"ann@example.com","firstName":"Ann","lastName":"Lee",
            "addresses":[],"defaultDeliveryAddressId":null,"defaultBillingAddressId":null,"loyaltyCardNumber":null,
            "jalreNoData":null}"""
    }
}
