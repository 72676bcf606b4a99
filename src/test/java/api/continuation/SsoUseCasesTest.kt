/*
 * Runs the social sign-in and sign-up use cases from the live Koin graph against a local HTTP
 * server that chooses its reply by what the request body contains. Every auth body is kept in
 * order, so after each call the test can check the JSON the use case sent. The user cache from the
 * same graph shows which user the last successful reply stored. Each test starts Koin pointed at
 * the server, and the @After hook stops both.
 */
package api.continuation

import android.app.Application
import app.data.repository.UserCache
import app.user.AcceptedAgreementId
import app.user.Email
import app.user.SocialLoginToken
import app.user.SocialProvider
import bff.pointBffAt
import com.sun.net.httpserver.HttpServer
import koin.KoinSetup
import kotlinx.coroutines.runBlocking
import login2.FormErrorFailure
import login2.FormValidationResult
import login2.SnackbarFailure
import loginresult.LoginSuccess
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import java.net.InetSocketAddress
import bff.reply

/**
 * The live graph's social sign-in and sign-up: the service's token goes to the server and the user is
 * signed in; a rejected token is a snackbar, a consent error the form's failure, other errors rethrown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SsoUseCasesTest {
    /**
     * Filled on the server's handler thread and read by the test only after each call has
     * returned.
     */
    private val bodies = mutableListOf<String>()
    /**
     * A session reply whose tokens derive from the id, so two replies differ only by user.
     */
    private fun session(id: String) = """{"user":{"id":"$id","email":"x","firstName":null,"lastName":null,
        "addresses":[],"defaultDeliveryAddressId":null,"defaultBillingAddressId":null,"loyaltyCardNumber":null,
        "jalreNoData":null},"userTokens":{"accessToken":"t$id","accessTokenExpirationTime":"2099-01-01T00:00:00Z",
        "refreshToken":"r","refreshTokenExpirationTime":"2099-01-01T00:00:00Z"},"loyaltyRegistrationStatus":null}"""

    /**
     * Starts at construction on a free port; sign-in and sign-up both go through the one handler
     * under /api/auth/.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/api/auth/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString().also { bodies += it }
            // The checks run in this order, so a body with several markers gets the first matching
            // reply; "mixed" sends an e-mail error beside the consent error. A body without any
            // marker succeeds, as u1 when it contains "anna" and as u2 otherwise.
            val (code, reply) = when {
                "expired" in body -> 401 to """{"title":"Sign-in failed","message":"Token expired"}"""
                "noconsent" in body -> 400 to """{"title":"t","message":"m","fieldErrors":[{"field":"AGREEMENT",
                    "errors":["Required"],"fieldExtraId":"a2"}]}"""
                "taken" in body -> 400 to """{"title":"t","message":"m","fieldErrors":[{"field":"EMAIL","errors":["Taken"]}]}"""
                "mixed" in body -> 400 to """{"title":"t","message":"m","fieldErrors":[{"field":"EMAIL","errors":["Taken"]},
                    {"field":"AGREEMENT","errors":["Required"],"fieldExtraId":"a2"}]}"""
                "broken" in body -> 500 to "{}"
                else -> 200 to session(if ("anna" in body) "u1" else "u2")
            }
            reply(exchange, code, reply)
        }
        // Fetching the current user always fails, so the users the cache holds come from the auth
        // replies.
        createContext("/api/users/me") { exchange -> reply(exchange, 500, "{}") }
        start()
    }

    /**
     * Points the BFF at this server and starts global Koin; call it once per test, because the
     * context cannot be started twice before it is stopped.
     */
    private fun koin(): Koin {
        val app = pointBffAt(server)
        return startKoin(KoinSetup(app, 1)).koin
    }

    @After
    fun stop() {
        stopKoin()
        server.stop(0)
    }

    @Test
    fun socialLogins() {
        val koin = koin()
        val login = koin.get<SsoLoginUseCase>()
        runBlocking {
            // A 401 with a title and a message becomes a snackbar failure holding the message,
            // then the title.
            assertEquals(SnackbarFailure("Token expired", "Sign-in failed"),
                login.execute(Email("c@x.pl"), SocialLoginToken("expired"), SocialProvider.GOOGLE))
            // A 500 is not mapped: the HttpException leaves the use case, and runCatching holds it
            // for the code check.
            val failed = runCatching { login.execute(Email("d@x.pl"), SocialLoginToken("broken"), SocialProvider.GOOGLE) }
            assertEquals(500, (failed.exceptionOrNull() as HttpException).code())

            assertEquals(LoginSuccess, login.execute(Email("anna@x.pl"), SocialLoginToken("g1"), SocialProvider.GOOGLE))
            // The provider is sent in lower case as ssoType, next to the e-mail and the token.
            assertEquals("""{"email":"anna@x.pl","ssoToken":"g1","ssoType":"google"}""", bodies.last())
            assertEquals("anna@x.pl" to "u1", koin.get<UserCache>().loadUser()?.let { it.email to it.id.value })
            assertEquals(LoginSuccess, login.execute(Email("ben@x.pl"), SocialLoginToken("f1"), SocialProvider.FACEBOOK))
            assertTrue(bodies.last(), bodies.last().contains("\"facebook\""))
            // A second sign-in replaces the cached user.
            assertEquals("ben@x.pl" to "u2", koin.get<UserCache>().loadUser()?.let { it.email to it.id.value })
        }
    }

    @Test
    fun socialRegistrations() {
        val koin = koin()
        val register = koin.get<SsoRegistrationUseCase>()
        runBlocking {
            val failure = register.execute(Email("p@x.pl"), SocialLoginToken("noconsent"), SocialProvider.GOOGLE,
                arrayListOf()) as FormErrorFailure
            // Filtering by "a2", the agreement id the server named, keeps exactly one error.
            assertEquals(1, failure.filterAgreementErrors(arrayListOf("a2")).size)
            // With other field errors beside the consent one, the failure carries the consent error only.
            val mixed = register.execute(Email("m@x.pl"), SocialLoginToken("mixed"), SocialProvider.GOOGLE,
                arrayListOf()) as FormErrorFailure
            assertEquals("Required", mixed.getErrorMessages())
            // An error on the e-mail field alone is not a consent error, so it is rethrown as the
            // 400 HttpException.
            val taken = runCatching {
                register.execute(Email("q@x.pl"), SocialLoginToken("taken"), SocialProvider.GOOGLE, arrayListOf())
            }
            assertEquals(400, (taken.exceptionOrNull() as HttpException).code())

            val consents = arrayListOf(AcceptedAgreementId("a1"))
            assertEquals(FormValidationResult.Success,
                register.execute(Email("anna@x.pl"), SocialLoginToken("g2"), SocialProvider.GOOGLE, consents))
            // Accepted agreement ids go into the request body.
            assertTrue(bodies.last().contains("\"a1\""))
            assertEquals(FormValidationResult.Success,
                register.execute(Email("ben@x.pl"), SocialLoginToken("f2"), SocialProvider.FACEBOOK, arrayListOf()))
            assertTrue(bodies.last(), bodies.last().contains("\"facebook\""))
            assertEquals("ben@x.pl" to "u2", koin.get<UserCache>().loadUser()?.let { it.email to it.id.value })
        }
    }
}
