/*
 * Exercises MyDataViewModel resolved from Koin against an in-process HTTP server. The user
 * endpoint answers every call with USER. The reset endpoint records each body and answers with
 * resetStatus. Intents go in through onIntent, and results are read from the state and
 * messageState flows, with settle pumping the main looper until a condition holds. The first test
 * runs signed out, signs in, loads, sends the link, clears the message and then makes the reset
 * fail; the second sends without a loaded user.
 */
package mydata

import android.app.Application
import android.os.Looper
import app.market.SessionTokensItem
import bff.pointBffAt
import com.sun.net.httpserver.HttpServer
import koin.KoinSetup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import signout.SessionTokensRepository
import ui.snackbar.MessageType
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The live graph's MyDataViewModel loads the signed-in user from the BFF and sends the password
 * change link to the user's e-mail; signed out, or when the call fails, it shows an error instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyDataViewModelTest {
    /**
     * Reset request bodies, appended on the server's handler thread.
     */
    private val bodies = CopyOnWriteArrayList<String>()
    /**
     * Status the reset endpoint answers with; a test switches it to 500 to make the request fail.
     */
    private var resetStatus = 204
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/api/users/me") { exchange ->
            val body = USER.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        createContext("/api/auth/request-password-reset") { exchange ->
            bodies += exchange.requestBody.readBytes().decodeToString()
            // -1 means no response body, so the exchange is closed by hand.
            exchange.sendResponseHeaders(resetStatus, -1)
            exchange.close()
        }
        start()
    }

    @After
    fun stop() {
        stopKoin()
        server.stop(0)
    }

    /**
     * Polls for at most 10 000 ms, idling the main looper and sleeping 5 ms between checks. On
     * timeout it returns quietly, so the assertion that follows is what reports the failure.
     */
    private fun settle(done: () -> Boolean) {
        val start = System.currentTimeMillis()
        while (!done() && System.currentTimeMillis() - start < 10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun loadsTheUserAndSendsThePasswordLink() {
        val app = pointBffAt(server)
        val koin = startKoin(KoinSetup(app, 1)).koin
        val viewModel = koin.get<MyDataViewModel>()

        // Signed out there is no user: the screen shows an error.
        viewModel.onIntent(LoadUser)
        settle { viewModel.state.value.appErrorViewEntity != null }
        assertNull(viewModel.state.value.user)

        runBlocking { koin.get<SessionTokensRepository>().save(SessionTokensItem("access", 1, "1", "refresh", "2")) }
        viewModel.onIntent(LoadUser)
        // Same intent again, now after sign-in, so the load reaches the server.
        settle { viewModel.state.value.user != null }
        assertEquals("ann@example.com", viewModel.state.value.user!!.email)
        assertNull(viewModel.state.value.appErrorViewEntity)

        viewModel.onIntent(SubmitPasswordChange)
        settle { viewModel.messageState.value != null }
        // Success shows as an information snackbar, not an error.
        assertEquals(MessageType.INFORMATION, viewModel.messageState.value!!.state.snackbarType)
        // single demands exactly one reset call, whose body carries the loaded user's e-mail.
        assertTrue(bodies.single().contains("ann@example.com"))
        viewModel.onIntent(ClearMessage)
        // Checked without settling, so clearing takes effect at once.
        assertNull(viewModel.messageState.value)

        // A refused request leaves no message and drops the user for the error.
        resetStatus = 500
        viewModel.onIntent(SubmitPasswordChange)
        settle { viewModel.state.value.appErrorViewEntity != null }
        assertNull(viewModel.state.value.user)
        assertNull(viewModel.messageState.value)
        assertNotNull(viewModel.state.value.appErrorViewEntity)
    }

    @Test
    fun withoutAUserNoLinkIsSentAndNoSuccessIsShown() {
        val koin = startKoin(KoinSetup(pointBffAt(server), 1)).koin
        val viewModel = koin.get<MyDataViewModel>()

        viewModel.onIntent(SubmitPasswordChange)
        // Drains the main looper once, so any work started by the intent gets a chance to run
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(viewModel.messageState.value)
        assertTrue(bodies.isEmpty())
    }

    private companion object {
        /**
         * Names are null here; the test only reads the e-mail.
         */
        const val USER = """{"id":"u1","email":"ann@example.com","firstName":null,"lastName":null,
            "addresses":[],"defaultDeliveryAddressId":null,"defaultBillingAddressId":null,"loyaltyCardNumber":null,
            "jalreNoData":null}"""
    }
}
