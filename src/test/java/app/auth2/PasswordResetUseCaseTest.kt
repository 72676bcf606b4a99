/*
 * Drives the password reset use cases from the program's Koin graph against a local catch-all HTTP
 * server that records each request's path and body. The calls run first. The recorded requests are
 * then checked for the endpoint each use case hits and the JSON it sends, including how the
 * wrapped customer id, token and password values are written.
 */
package app.auth2

import android.app.Application
import bff.pointBffAt
import com.sun.net.httpserver.HttpServer
import com.valvotra.api.model.APICustomerId
import com.valvotra.api.model.APIPassword
import com.valvotra.api.model.APIResetPassword
import com.valvotra.api.model.APIResetToken
import koin.KoinSetup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The live graph's password reset use cases send the reset request and the new password to the
 * BFF's auth endpoints; a rejected request reaches the caller as the HTTP error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordResetUseCaseTest {
    /**
     * The handler writes on the server's thread and the test reads afterwards, so a thread-safe
     * list holds the records.
     */
    private val requests = CopyOnWriteArrayList<Pair<String, String>>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            requests += exchange.requestURI.path to body
            // A length of -1 sends no body. A body naming "unknown" gets a 400, and every other
            // body gets a 200.
            exchange.sendResponseHeaders(if ("unknown" in body) 400 else 200, -1)
            exchange.close()
        }
        start()
    }

    @After
    fun stop() {
        stopKoin()
        server.stop(0)
    }

    @Test
    fun resetRequestAndNewPasswordGoToTheAuthEndpoints() {
        val app = pointBffAt(server)
        val koin = startKoin(KoinSetup(app, 1)).koin
        runBlocking {
            koin.get<RequestPasswordResetUseCase>().requestPasswordReset("ann@example.com")
            koin.get<PasswordResetUseCase>().resetPassword(APIResetPassword(APICustomerId(7), APIResetToken("t1"), APIPassword("s3cret")))
            val rejected = runCatching { koin.get<RequestPasswordResetUseCase>().requestPasswordReset("unknown@example.com") }
            assertEquals(400, (rejected.exceptionOrNull() as HttpException).code())
        }
        // Destructuring takes only the first two records, the request and the reset. The rejected
        // third call is recorded as well but is not checked.
        val (request, reset) = requests
        assertEquals("/api/auth/request-password-reset", request.first)
        assertEquals("""{"email":"ann@example.com"}""", request.second)
        assertEquals("/api/auth/reset-password", reset.first)
        // The value wrappers serialize as bare values: APICustomerId(7) is written as 7, not as a
        // nested object.
        assertEquals("""{"customerId":7,"resetToken":"t1","newPassword":"s3cret"}""", reset.second)
    }
}
