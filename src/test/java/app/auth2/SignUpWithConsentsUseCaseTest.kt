/*
 * Exercises registration from the program's Koin graph against a local register endpoint that
 * records every request body and picks its reply by keywords in it. Replies with PASSWORD or
 * AGREEMENT field errors come back as a FormErrorFailure. An EMAIL field error is thrown as an
 * HttpException. A success stores the returned user, whose id depends on whether the body names
 * nina.
 */
package app.auth2

import android.app.Application
import app.data.repository.UserCache
import app.user.AcceptedAgreementId
import app.user.Email
import app.user.Password
import bff.pointBffAt
import com.sun.net.httpserver.HttpServer
import koin.KoinSetup
import kotlinx.coroutines.runBlocking
import login2.FormErrorFailure
import login2.FormValidationResult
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

/**
 * The live graph's e-mail registration: the accepted consents go with it and the new user is signed
 * in; a password or consent error is the form's failure, any other field error reaches the caller.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpWithConsentsUseCaseTest {
    /**
     * Holds each register body in arrival order; the test reads the last one to check the JSON the
     * use case sends.
     */
    private val bodies = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/api/auth/register") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString().also { bodies += it }
            // "nina" gets id u3 and any other successful body gets u4, so the two successful
            // registrations can be told apart in the cache.
            val id = if ("nina" in body) "u3" else "u4"
            // The first matching keyword wins, and the keyword sits in the password. For example,
            // Password("short") gets both a password error and an agreement error for a2.
            val (code, reply) = when {
                "short" in body -> 400 to """{"title":"t","message":"m","fieldErrors":[{"field":"PASSWORD",
                    "errors":["Too short"]},{"field":"AGREEMENT","errors":["Required"],"fieldExtraId":"a2"}]}"""
                "noconsent" in body -> 400 to """{"title":"t","message":"m","fieldErrors":[{"field":"AGREEMENT","errors":["Required"],"fieldExtraId":"a2"}]}"""
                "taken" in body -> 400 to """{"title":"t","message":"m","fieldErrors":[{"field":"EMAIL","errors":["Taken"]}]}"""
                else -> 200 to """{"user":{"id":"$id","email":"x","firstName":null,"lastName":null,
                    "addresses":[],"defaultDeliveryAddressId":null,"defaultBillingAddressId":null,
                    "loyaltyCardNumber":null,"jalreNoData":null},"userTokens":{"accessToken":"t$id",
                    "accessTokenExpirationTime":"2099-01-01T00:00:00Z","refreshToken":"r",
                    "refreshTokenExpirationTime":"2099-01-01T00:00:00Z"},"loyaltyRegistrationStatus":null}"""
            }
            val bytes = reply.toByteArray()
            // The reply length is sent before the body is written.
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.write(bytes)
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
    fun registrationsAndFormErrors() {
        val app = pointBffAt(server)
        val koin = startKoin(KoinSetup(app, 1)).koin
        val register = koin.get<SignUpWithConsentsUseCase>()
        val users = koin.get<UserCache>()
        runBlocking {
            val failure = register.signUpWithConsents(Email("p@x.pl"), Password("short"), arrayListOf()) as FormErrorFailure
            assertEquals("Too short", failure.passwordError)
            // Filtering by a2 finds the single AGREEMENT error whose fieldExtraId is a2.
            assertEquals(1, failure.filterAgreementErrors(arrayListOf("a2")).size)
            // A consent error alone is the form's failure too.
            val noConsent = register.signUpWithConsents(Email("r@x.pl"), Password("noconsent"), arrayListOf()) as FormErrorFailure
            assertEquals(1, noConsent.filterAgreementErrors(arrayListOf("a2")).size)
            val taken = runCatching { register.signUpWithConsents(Email("q@x.pl"), Password("taken"), arrayListOf()) }
            assertEquals(400, (taken.exceptionOrNull() as HttpException).code())

            val consents = arrayListOf(AcceptedAgreementId("a1"))
            assertEquals(FormValidationResult.Success, register.signUpWithConsents(Email("nina@x.pl"), Password("p1"), consents))
            // Each accepted consent is sent as its agreementId with isAccepted true, after the
            // email and password fields.
            assertEquals("""{"email":"nina@x.pl","password":"p1","agreements":[{"agreementId":"a1","isAccepted":true}]}""", bodies.last())
            assertEquals("nina@x.pl" to "u3", users.loadUser()?.let { it.email to it.id.value })
            // An empty consent list still succeeds, because this body matches no error keyword and
            // the server answers 200.
            assertEquals(FormValidationResult.Success, register.signUpWithConsents(Email("omar@x.pl"), Password("p2"), arrayListOf()))
            assertEquals("omar@x.pl" to "u4", users.loadUser()?.let { it.email to it.id.value })
        }
    }
}
