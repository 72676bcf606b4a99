/*
 * Tests how selected markets are loaded from a local server's app config and kept in a SQLite
 * database. The companion's Moshi and the plAndCzServer and market helpers are also used by other
 * tests. The first test counts requests to show that the markets are fetched once, then read back
 * from the database by a new in-memory holder. The second test stores an unreadable market row and
 * expects a StorageException before any network call.
 */
package app.markets

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import api.ConfigStore
import app.data.repository.DefaultMarketCodePreference
import app.data.repository.PreferencesRepository
import app.database.AppConfig
import app.network.AppConfigNetwork
import app.repo.DataRepository
import app.repo.MarketsHolder
import app.market.SQLMarketItem
import app.media2.ImageVisualStyle
import app.storage.StorageException
import bff.BffOkHttpProvider
import bff.BffRetrofitProvider
import bff.localBff
import bff.programMoshi
import bffclient.BffClientCreator
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import serverconfig.ServerBaseConfigProvider
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectedMarketRepositoryTest {

    /**
     * Other tests call marketsMoshi, so their JSON is read the same way as in these tests.
     */
    companion object {
        /** The program's Moshi (ApplicationModule's), which the markets' storage and the app config are read with. */
        fun marketsMoshi() = programMoshi()
    }

    /** A started local server whose app config lists the pl and cz markets ([cz] may rewrite the cz market's JSON). */
    fun plAndCzServer(cz: (String) -> String = { it }): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // Each request to the app-config path gets the same body, which lists pl and then the cz
        // market after [cz] has rewritten it.
        createContext("/api/app-config") { exchange ->
            val body = """{"appUpdateConfig":{"hardExpirationDate":"1970-01-01T00:00:00Z"},"markets":[${market("pl", "pl")},${cz(market("cz", "cs"))}]}""".toByteArray()
            // The declared length is the byte count, not the character count, so multi-byte text
            // would still match.
            exchange.sendResponseHeaders(200, body.size.toLong())
            // Closing the response body ends the exchange.
            exchange.responseBody.use { it.write(body) }
        }
        // Port 0 lets the system pick a free port.
        start()
    }

    fun market(code: String, payu: String) = """{"name":"Shop $code","baseUrl":"https://$code.example/",
        "logo":{"url":"logo","type":"IMAGE","visualContentType":"LOGO"},"country":"C","countryCode":"${code.uppercase()}",
        "vatIdPrefix":"V","payuLanguageCode":"$payu","marketLabel":"$code","flag":{"url":"flag","type":"IMAGE","visualContentType":"UNKNOWN_TYPE"},
        "currency":"PLN","adoptedCurrency":null,"phonePrefix":"+48","currencyDecimalSeparator":",","currencyGroupingSeparator":null,
        "market":"$code","locale":"${code}_X","services":[{"service":"RESERVATION","status":true}],"links":null,
        "mediaLinks":null,"hasOnlyOneMerchant":false,"ixleraApiKey":"k","cyraVanData":null,"basePriceDisplayType":"HINT",
        "mainCategories":[{"type":"women","categoryId":"1"}],"klarnaClientId":null,
        "urlRules":{"allowUrlRegex":".*","requiresAuthRegex":"/account"},"vatKeyboardLayout":"TEXT",
        "countryCodeKeyboardLayout":"TEXT","postalCodeMask":null,
        "mapConfig":{"centerCoordinates":{"latitude":"52.2","longitude":"21.0"},"latitudeDelta":"1.5","longitudeDelta":"2.5"},
        "dialogsConfig":null,"jalreNoGoldProductId":null,"jalreNoGoldPrice":null,"fractionalPricesDisallowed":null}"""

    @Test
    fun marketsAreFetchedOnceThenServedFromStorage() {
        // The server thread increments this count on each request, which shows whether storage or
        // the network answered.
        var requests = 0
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/app-config") { exchange ->
            requests++
            val body = """{"appUpdateConfig":{"hardExpirationDate":"1970-01-01T00:00:00Z"},"markets":[${market("pl", "pl")},${market("cz", "cs")}]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val moshi = marketsMoshi()
            val network = AppConfigNetwork(ConfigStore(localBff(server, moshi)))
            val database = AppConfig(SQLiteDatabase.create(null))
            val storage = DataRepository(database, moshi)
            // The code preference and the market storage share one database, so both outlive the
            // holders that repository() creates.
            val code = DefaultMarketCodePreference(PreferencesRepository(database))
            // Each call uses a fresh, empty MarketsHolder, as after a restart, while the database,
            // code preference and network are shared.
            fun repository(): SelectedMarketRepository {
                val markets = MarketsRepository(storage, MarketsHolder())
                return SelectedMarketRepository(SelectedMarketLocalRepository(code, markets), AppConfigRepository(network, markets))
            }

            runBlocking {
                val selected = repository()
                // No market code is stored yet, so there is no selection.
                assertNull(selected.getSelectedMarketOrNull())
                code.write("cz")
                // The first real lookup fetches the app config and stores its markets.
                val cz = selected.getSelectedMarket()
                assertEquals("cs", cz.payuLanguageCode)
                // An unknown visual type takes the packshot style, as every API image link does.
                assertEquals(ImageVisualStyle.PACKSHOT, cz.flag.visualContentType)
                assertEquals(1, requests)
                // A code missing from the fetched list gives null, not an error.
                assertNull(selected.findMarketByCode("de"))

                // A new in-memory holder reads the saved markets back from the database.
                val restarted = repository()
                // The new holder must return an equal cz market from the database alone.
                assertEquals(cz, restarted.getSelectedMarketOrThrow())
                assertEquals("pl", restarted.findMarketByCode("pl")?.market?.value)
                // The count is still 1, so nothing was fetched again.
                assertEquals(1, requests)
            }
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun unreadableStoredMarketsFailWithoutAskingTheNetwork() {
        val moshi = marketsMoshi()
        val database = AppConfig(SQLiteDatabase.create(null))
        // Some columns hold "not json" where the other columns show JSON text ("[]", "{}"), so
        // this row cannot be read back as a market.
        database.marketItemQueries.insert(SQLMarketItem("n", "u", "not json", "c", "PL", "l", "not json", "PLN", ",", null, "pl",
            "pl_PL", "[]", null, 0, null, "+48", "k", null, null, "T", "T", "V", null, "{}", "{}", null, null, null, null, null, 0, null, null))
        // Any attempt to build the network client fails with an AssertionError, which is a
        // different error from the expected one.
        val creator = object : BffClientCreator {
            override fun createOkHttpClient() = throw AssertionError("the network is not asked")
            override fun createOkHttpClientForImageRequests() = OkHttpClient()
        }
        val network = AppConfigNetwork(ConfigStore(BffRetrofitProvider(BffOkHttpProvider(creator),
            ServerBaseConfigProvider("http://127.0.0.1:1/"), moshi)))
        // runCatching also catches an AssertionError, so a network call would make the next
        // assertion fail instead of ending the test early.
        val failure = runCatching {
            runBlocking { AppConfigRepository(network, MarketsRepository(DataRepository(database, moshi), MarketsHolder())).fetchAppConfig() }
        }.exceptionOrNull()
        // The failure must come from reading storage, which shows that the stored rows were read
        // first and that the network was not used.
        assertTrue(failure is StorageException)
    }
}
