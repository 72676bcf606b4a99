/*
 * Serves a refresh-token endpoint on a free local port and checks the returns page's URL, auth
 * data and refresh script, all built from the token stored in settings. open builds the Koin graph
 * and points api.baseUrl at the server. It stores the token and its expiration time, makes the
 * view model with the RETURNS path argument, then runs the main looper until the auth data appear.
 * The endpoint records every request body, so a test can check whether a refresh was asked for and
 * with what.
 */
package pl.jaltavik.account.presentation

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.lifecycle.SavedStateHandle
import api.serializers.IsoDateAdapter
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.jaltavik.PlTestRepositories
import pl.jaltavik.account.presentation.authwebview.AccountAuthWebViewViewModel
import pl.jaltavik.base.common.core.model.WebStore
import pl.jaltavik.base.common.core.model.pwa.WebViewAuthData
import pl.jaltavik.data.Settings

/** The account's signed-in web page (returns), made by the program's Koin modules over the stored token. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountAuthWebViewViewModelTest {

    private val refreshRequests = mutableListOf<String>()
    /**
     * Port 0 lets the system pick a free port. The view model reaches it only through the base URL
     * that open writes into the meta-data.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/api/auth/refresh-token") { exchange ->
            refreshRequests += exchange.requestBody.readBytes().decodeToString()
            // A fixed reply. The second test checks that its accessToken and
            // accessTokenExpirationTime reach the page, while the refresh token goes unchecked.
            val body = """{"accessToken":"fresh-1","accessTokenExpirationTime":"2031-05-06T07:08:09Z",
                "refreshToken":"r-2","refreshTokenExpirationTime":"2032-01-01T00:00:00Z"}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    /**
     * JUnit makes a new instance per test method, so each test starts its own server. Stopping it
     * with no delay frees the port.
     */
    @After
    fun stop() = server.stop(0)

    private fun open(locale: String, token: String, expirationTime: String): AccountAuthWebViewViewModel {
        val koin = PlTestRepositories(locale).koin()
        // The meta-data is not null here, because koin() has just put a Bundle there with the
        // discount flag. It is written before the view model is fetched.
        RuntimeEnvironment.getApplication().applicationInfo.metaData
            .putString("api.baseUrl", "http://127.0.0.1:${server.address.port}/")
        runBlocking {
            koin.get<DataStore<Settings>>().updateData {
                it.toBuilder().setToken(token).setTokenExpirationTime(expirationTime).build()
            }
        }
        // The RETURNS argument selects the store's returnPath, which the first test appends to the
        // store URL.
        return koin.get<AccountAuthWebViewViewModel> { parametersOf(SavedStateHandle(mapOf("authRequiredPath" to "RETURNS"))) }
            .also { viewModel -> PlTestRepositories.idleUntil { viewModel.authData.value != null } }
    }

    @Test
    fun opensTheReturnsPageOfTheDeliveryStoreWithTheStoredToken() {
        // The store follows the delivery locale: de_DE gives WebStore.DE and cs_CZ gives
        // WebStore.CZ.
        for ((locale, store) in listOf("de_DE" to WebStore.DE, "cs_CZ" to WebStore.CZ)) {
            val viewModel = open(locale, "token-$locale", "2030-01-01T00:00:00Z")
            assertEquals(store.websiteStoreDetails.url + store.webStoreRedirectionPaths.returnPath, viewModel.pwaUrl.value)
            assertEquals(WebViewAuthData("token-$locale", "2030-01-01T00:00:00Z"), viewModel.authData.value)
            // authScript gets its value only after this call. It quotes the stored token and
            // expiration time unchanged.
            viewModel.updateRefreshScript()
            assertEquals("nativeMobileAppRefreshTokenCallback('token-$locale', '2030-01-01T00:00:00Z')", viewModel.authScript.value)
        }
        // Both tokens carry a 2030 expiration time, so neither is sent for a refresh.
        assertTrue(refreshRequests.isEmpty())
    }

    /** Refreshed on a device showing Arabic digits: the page still gets the expiration time as ISO 8601 (Latin digits). */
    @Test
    fun aTokenWithoutExpirationTimeIsRefreshedFirst() {
        // The default locale belongs to the whole process, so finally restores it even if open
        // throws.
        val deviceLocale = Locale.getDefault()
        val viewModel = try {
            Locale.setDefault(Locale.forLanguageTag("ar-EG"))
            // An empty expiration time is the case this test expects to be refreshed before the
            // page gets the token.
            open("pl_PL", "stale-1", "")
        } finally {
            Locale.setDefault(deviceLocale)
        }
        // Exactly one refresh, whose body carries the stored token as the refresh token.
        assertEquals(listOf("""{"refreshToken":"stale-1"}"""), refreshRequests)
        val authData = viewModel.authData.value!!
        assertEquals("fresh-1", authData.accessToken)
        val expirationTime = authData.accessTokenExpirationTime
        // The character classes only accept ASCII digits, so a time formatted with the ar-EG
        // locale's digits fails. The failure message is the value itself.
        assertTrue(expirationTime, expirationTime.matches(Regex("[0-9]{4}-[0-9]{2}-[0-9]{2}T[0-9]{2}:[0-9]{2}:[0-9]{2}(Z|[+-][0-9]{2}:[0-9]{2})")))
        // Compares instants, not strings, so any offset form of 07:08:09 UTC passes.
        assertEquals(
            IsoDateAdapter().format.parse("2031-05-06T07:08:09Z")!!.time,
            IsoDateAdapter().format.parse(expirationTime)!!.time,
        )
    }
}
