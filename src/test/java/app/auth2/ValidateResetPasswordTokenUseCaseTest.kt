/*
 * Calls the reset-token check from the program's Koin graph against a local endpoint that records
 * each body and answers by keyword. "expired" gets a 400 with a message, "broken" gets a bare 500,
 * and anything else gets a 200. The recorded bodies then confirm the JSON the use case posts and
 * that each of the three calls reached the server.
 */
package app.auth2

import android.app.Application
import authresult.ValidateResetPasswordTokenResult
import bff.pointBffAt
import com.sun.net.httpserver.HttpServer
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
 * The live graph's token check posts the customer id and token to the BFF: a token the API rejects
 * with an error reply is INVALID, while a failure without one (a bare 500) reaches the caller.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ValidateResetPasswordTokenUseCaseTest {
    private val bodies = CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/api/auth/validate-password-reset-token") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            bodies += body
            when {
                "expired" in body -> {
                    val reply = """{"message":"The link has expired"}""".toByteArray()
                    // The header with the length goes first, then the body; the close below
                    // finishes the exchange.
                    exchange.sendResponseHeaders(400, reply.size.toLong())
                    exchange.responseBody.write(reply)
                }
                "broken" in body -> exchange.sendResponseHeaders(500, -1)
                else -> exchange.sendResponseHeaders(200, -1)
            }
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
    fun rejectedTokenIsInvalidAndOtherFailuresReachTheCaller() {
        val app = pointBffAt(server)
        val useCase = startKoin(KoinSetup(app, 1)).koin.get<ValidateResetPasswordTokenUseCase>()
        runBlocking {
            assertEquals(ValidateResetPasswordTokenResult.VALID, useCase.validateResetPasswordToken(7, "t1"))
            // This 400 carries an error message, and the use case turns it into INVALID instead of
            // throwing.
            assertEquals(ValidateResetPasswordTokenResult.INVALID, useCase.validateResetPasswordToken(8, "expired"))
            val failed = runCatching { useCase.validateResetPasswordToken(9, "broken") }
            assertEquals(500, (failed.exceptionOrNull() as HttpException).code())
        }
        assertEquals("""{"customerId":7,"resetToken":"t1"}""", bodies[0])
        // Three bodies for three calls: each call reached the server once.
        assertEquals(3, bodies.size)
    }
}
