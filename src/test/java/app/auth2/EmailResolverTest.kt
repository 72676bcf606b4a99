/*
 * Runs the e-mail resolver from the program's Koin graph against a local HTTP server passed to
 * pointBffAt. The account-exists handler picks its reply by a keyword in the request body, and the
 * agreements handler always returns the same two consents. Each resolver call therefore lands in
 * one branch: account found, registration needed with agreements, e-mail rejected, or a thrown
 * HttpException.
 */
package app.auth2

import android.app.Application
import authmodel.AccountFound
import authmodel.EmailRejected
import authmodel.RegistrationRequired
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
import bff.reply

/**
 * The live graph's e-mail check: a known e-mail signs in, an unknown one registers with the
 * registration agreements, an e-mail field error is the rejection, other failures reach the caller.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmailResolverTest {
    /**
     * Port 0 lets the OS choose a free port. The server starts as the test instance is built,
     * before the test body runs.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/api/auth/account-exists-check") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            val (code, reply) = when {
                "known" in body -> 200 to """{"status":true}"""
                "new" in body -> 200 to """{"status":false}"""
                "named" in body -> 400 to """{"title":"t","message":"m","fieldErrors":[{"field":"FIRST_NAME","errors":["Wrong name"]}]}"""
                "bad" in body -> 400 to
                    """{"title":"t","message":"m","fieldErrors":[{"field":"EMAIL","errors":["Wrong e-mail"]}]}"""
                else -> 500 to ""
            }
            reply(exchange, code, reply)
        }
        createContext("/api/users/agreements") { exchange ->
            val reply = """[{"agreementId":"a1","inputType":"CHECKBOX","isRequired":true,"content":"Terms"},
                {"agreementId":"a2","inputType":"CHECKBOX","isRequired":false,"content":"News"}]""".toByteArray()
            // The length must be sent before the body is written, and closing the exchange
            // finishes the response.
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.write(reply)
            exchange.close()
        }
        start()
    }

    @After
    fun stop() {
        stopKoin()
        // A stop delay of 0 closes the server at once.
        server.stop(0)
    }

    @Test
    fun knownNewAndRejectedEmails() {
        val app = pointBffAt(server)
        val resolver = startKoin(KoinSetup(app, 1)).koin.get<EmailResolver>()
        runBlocking {
            assertEquals(AccountFound, resolver("known@x.pl"))
            val register = resolver("new@x.pl") as RegistrationRequired
            // The agreements keep the server's order, and isRequired comes straight from the JSON
            // flag.
            assertEquals(listOf("Terms", "News"), register.registrationData.map { it.content })
            assertEquals(listOf("a1" to true, "a2" to false), register.registrationData.map { it.agreementId.agreementId to it.isRequired })
            // Only an EMAIL field error becomes EmailRejected, and it carries that field's
            // message.
            assertEquals(EmailRejected("Wrong e-mail"), resolver("bad@x"))
            // A field error on another field is no rejection of the e-mail: it reaches the caller.
            assertEquals(400, (runCatching { resolver("named@x.pl") }.exceptionOrNull() as HttpException).code())
            val failed = runCatching { resolver("down@x.pl") }
            // The 500 reply with an empty body surfaces as Retrofit's HttpException, with its
            // status code kept.
            assertEquals(500, (failed.exceptionOrNull() as HttpException).code())
        }
    }
}
