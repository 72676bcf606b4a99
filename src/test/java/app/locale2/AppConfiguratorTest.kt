package app.locale2

import android.app.Application
import android.os.Bundle
import android.os.Looper
import app.analytics2.CyraVanEventService
import app.core.PhraseManager
import app.markets.AppConfigRepository
import app.startup.AppLanguageUpdater
import app.cyravan.RetailInitAction
import app.data.repository.DefaultMarketCodePreference
import app.data.repository.RecentlySearchedRepository
import app.market.selection.RefreshSelectedMarketUseCase
import app.market.selection.UpdateMarketSearchHistoryUseCase
import app.money.Currency2
import app.money.Price
import app.network.AppConfigNetwork
import app.network.GetOrInitAppStatsUseCase
import category.CategoryId
import bff.pointBffAt
import com.ixlera.sdk.ApiKeyChangeNotifier
import com.ixlera.sdk.ClientSessionListener
import com.payu.android.front.sdk.payment_library_core.translation.TranslationFactory
import com.sun.net.httpserver.HttpServer
import ixlera.UpdateIxleraApiKeyUseCase
import koin.KoinSetup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.address.Deeplink
import search.SearchedDeeplink
import pl.valvotra.modivoapp.MainActivity
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Koin is started as the program does, with the app config served by a local server (markets pl
 * and cz); markets are applied through the program's use cases, and the stored one by the start route of a new run, also
 * of one that restores the start route after Android let the process go, and of one whose activity is recreated while
 * the start runs (which counts the start once).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.locale2"])
class AppConfiguratorTest {
    private lateinit var server: HttpServer

    /** How many app config requests still fail (500) before the markets are served. */
    var failuresLeft = 0

    /** How many app config requests came. */
    @Volatile private var asked = 0

    /** Opened when the app config requests may be answered. */
    private var answer = CountDownLatch(0)

    @After
    fun stop() {
        stopKoin()
        server.stop(0)
        Price.init(",", "\u00A0", false)
    }

    private fun market(code: String, payu: String, decimal: String, grouping: String?, noFractions: Boolean, cyraVan: String) =
        """{"name":"Shop $code","baseUrl":"https://$code.example/",
        "logo":{"url":"logo","type":"IMAGE","visualContentType":"LOGO"},"country":"C","countryCode":"${code.uppercase()}",
        "vatIdPrefix":"V","payuLanguageCode":"$payu","marketLabel":"$code","flag":{"url":"flag","type":"IMAGE","visualContentType":"LOGO"},
        "currency":"PLN","adoptedCurrency":null,"phonePrefix":"+48","currencyDecimalSeparator":"$decimal",
        "currencyGroupingSeparator":${grouping?.let { "\"$it\"" }},
        "market":"$code","locale":"${code}_X","services":[],"links":null,
        "mediaLinks":null,"hasOnlyOneMerchant":false,"ixleraApiKey":"key-$code","cyraVanData":$cyraVan,"basePriceDisplayType":"HINT",
        "mainCategories":[{"type":"women","categoryId":"1"}],"klarnaClientId":null,
        "urlRules":{"allowUrlRegex":".*","requiresAuthRegex":"/account"},"vatKeyboardLayout":"TEXT",
        "countryCodeKeyboardLayout":"TEXT","postalCodeMask":null,
        "mapConfig":{"centerCoordinates":{"latitude":"52.2","longitude":"21.0"},"latitudeDelta":"1.5","longitudeDelta":"2.5"},
        "dialogsConfig":null,"jalreNoGoldProductId":null,"jalreNoGoldPrice":null,"fractionalPricesDisallowed":$noFractions}"""

    fun startProgram(): Koin {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/api/app-config") { exchange ->
                asked++
                answer.await(10, TimeUnit.SECONDS)
                if (failuresLeft > 0) {
                    failuresLeft--
                    exchange.sendResponseHeaders(500, -1)
                    exchange.close()
                    return@createContext
                }
                val body = ("""{"appUpdateConfig":{"hardExpirationDate":"2020-01-01T00:00:00Z"},"markets":[""" +
                    market("pl", "pl", ",", " ", false, "null") + "," +
                    market("cz", "cs", ".", ",", true, """{"cyraVanApiUrl":"https://retail.example/events","cyraVanApiKey":"rk"}""") +
                    "]}").toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        return startKoin(KoinSetup(pointBffAt(server), 1)).koin
    }

    @Test
    fun applyingAMarketSetsPricesLanguageKeysAndRetailClient() {
        val koin = startProgram()
        val markets = runBlocking { koin.get<AppConfigNetwork>().fetchAppConfig().markets }.associateBy { it.market.value }
        val configurator = koin.get<AppConfigurator>()
        val amount = Price(BigDecimal("1234.50"), Currency2("PLN"))
        val whole = Price(BigDecimal("1234"), Currency2("PLN"))

        configurator.apply(markets.getValue("pl"))
        assertEquals("1 234,50", amount.formatWith(withCurrency = false))
        assertEquals("1 234,00", whole.formatWith(withCurrency = false))
        assertEquals("key-pl", koin.get<UpdateIxleraApiKeyUseCase>().apiKey)
        assertEquals("pl", TranslationFactory.forcedLocale?.languageCode)
        assertEquals("pl_X", PhraseManager.customLocaleCode)
        // No retail config for pl: the event service has no client.
        assertNull(koin.get<CyraVanEventService>().client)

        val heard = mutableListOf<Any?>()
        ApiKeyChangeNotifier.getInstance().addListener(ClientSessionListener { _, data -> heard += data[ApiKeyChangeNotifier.newApiKeyExtra] })
        configurator.apply(markets.getValue("cz"))
        assertEquals("1,234.50", amount.formatWith(withCurrency = false))
        // cz has no fractional prices: whole amounts print without the fraction.
        assertEquals("1,234", whole.formatWith(withCurrency = false))
        assertEquals("key-cz", koin.get<UpdateIxleraApiKeyUseCase>().apiKey)
        assertEquals("cs", TranslationFactory.forcedLocale?.languageCode)
        val retail = koin.get<CyraVanEventService>().client!!
        assertEquals("https://retail.example/events" to "rk", retail.client.url to retail.client.apiKey)
        assertEquals(retail.getVisitorId(), retail.getVisitorId())
        // Signed out: no user id, as the start-up action finds no user either.
        assertNull(retail.getUserId())
        assertNull(runBlocking { RetailInitAction(koin.get())() })
        // The SDK's listeners hear of the new key a second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf<Any?>("key-cz"), heard)
    }

    @Test
    fun marketChangeClearsRecentSearchesOnlyWhenTheMarketChanges() {
        val koin = startProgram()
        val markets = runBlocking { koin.get<AppConfigNetwork>().fetchAppConfig().markets }.associateBy { it.market.value }
        val recent = koin.get<RecentlySearchedRepository>()
        val refresh = koin.get<RefreshSelectedMarketUseCase>()
        val change = koin.get<UpdateMarketSearchHistoryUseCase>()
        runBlocking {
            // No market stored yet: the refresh at start applies nothing.
            refresh.updateSelectedMarket()
            assertNull(koin.get<UpdateIxleraApiKeyUseCase>().apiKey)

            change.handleMarketChange(markets.getValue("pl"))
            assertEquals("pl", koin.get<DefaultMarketCodePreference>().read())
            recent.insert(SearchedDeeplink(CategoryId("1"), "boots", Deeplink("app://search?q=boots")))
            change.handleMarketChange(markets.getValue("pl"))
            assertEquals(1, recent.queries.selectAll().executeAsList().size)

            change.handleMarketChange(markets.getValue("cz"))
            assertEquals("cz", koin.get<DefaultMarketCodePreference>().read())
            assertEquals(0, recent.queries.selectAll().executeAsList().size)
            assertEquals("key-cz", koin.get<UpdateIxleraApiKeyUseCase>().apiKey)

            // The refresh applies the stored market again (cz: no fractional prices).
            Price.init(",", "\u00A0", false)
            refresh.updateSelectedMarket()
            assertEquals("1,234", Price(BigDecimal("1234"), Currency2("PLN")).formatWith(withCurrency = false))
        }
    }

    @Test
    fun appLanguageAtStartFollowsTheStoredMarketElseTheDevice() {
        val koin = startProgram()
        val updater = koin.get<AppLanguageUpdater>()
        val retail = koin.get<CyraVanEventService>()
        updater.updateAppLanguage()
        assertEquals(java.util.Locale.getDefault().toString(), PhraseManager.customLocaleCode)
        assertNull(retail.client)

        val markets = runBlocking { koin.get<AppConfigRepository>().fetchAppConfig() }.associateBy { it.market.value }
        runBlocking { koin.get<DefaultMarketCodePreference>().write("cz") }
        koin.get<AppConfigurator>().apply(markets.getValue("cz"))
        val applied = retail.client
        PhraseManager.setCustomLocaleCode("en")
        updater.updateAppLanguage()
        assertEquals("cz_X", PhraseManager.customLocaleCode)
        // The retail client is built again from the market's config.
        assertEquals("rk", retail.client?.client?.apiKey)
        assertNotSame(applied, retail.client)
    }

    @Test
    fun theStoredMarketIsAppliedWhenTheProgramStarts() {
        czChosenEarlier()
        // A new run, and its start route shows.
        val koin = newRun()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        val amount = Price(BigDecimal("1234.50"), Currency2("PLN"))
        runUntil { koin.get<UpdateIxleraApiKeyUseCase>().apiKey != null }
        activity.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // The stored market's price format, language and marketing key, as when it was chosen.
        assertEquals("1,234.50", amount.formatWith(withCurrency = false))
        assertEquals("cz_X", PhraseManager.customLocaleCode)
        assertEquals("key-cz", koin.get<UpdateIxleraApiKeyUseCase>().apiKey)
    }

    @Test
    fun aNewProcessRestoredAtTheStartRouteAppliesTheStoredMarket() {
        val earlier = czChosenEarlier()
        // The start route has done its start (counted it) when Android lets the process go in the background (no onDestroy).
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        runUntil { runBlocking { earlier.get<GetOrInitAppStatsUseCase>().getOrInit().timesAppOpened } == 1 }
        val state = Bundle().also { first.pause().stop().saveInstanceState(it) }
        val koin = newRun()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(state)
        runUntil { koin.get<UpdateIxleraApiKeyUseCase>().apiKey != null }
        activity.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // The new process applies the stored market as a new start does.
        assertEquals("1,234.50", Price(BigDecimal("1234.50"), Currency2("PLN")).formatWith(withCurrency = false))
        assertEquals("cz_X", PhraseManager.customLocaleCode)
        assertEquals("key-cz", koin.get<UpdateIxleraApiKeyUseCase>().apiKey)
    }

    @Test
    fun anActivityRecreatedWhileTheStartRunsAppliesTheStoredMarketAndCountsTheStartOnce() {
        czChosenEarlier()
        val koin = newRun()
        // The start route asks for the markets; the device is turned before they come.
        answer = CountDownLatch(1)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(5) }
        activity.recreate()
        // Time for the recreated activity to ask for the markets too, were it to start again.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(5) }
        answer.countDown()
        runUntil { runBlocking { koin.get<GetOrInitAppStatsUseCase>().getOrInit().timesAppOpened } == 1 }
        activity.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1,234.50", Price(BigDecimal("1234.50"), Currency2("PLN")).formatWith(withCurrency = false))
        assertEquals("key-cz", koin.get<UpdateIxleraApiKeyUseCase>().apiKey)
        assertEquals(1, runBlocking { koin.get<GetOrInitAppStatsUseCase>().getOrInit().timesAppOpened })
        // The earlier run's request and this start's one.
        assertEquals(2, asked)
    }

    /** The program started, and market cz chosen in it (an earlier run); its Koin. */
    private fun czChosenEarlier(): Koin = startProgram().also { earlier ->
        val markets = runBlocking { earlier.get<AppConfigNetwork>().fetchAppConfig().markets }.associateBy { it.market.value }
        runBlocking { earlier.get<UpdateMarketSearchHistoryUseCase>().handleMarketChange(markets.getValue("cz")) }
    }

    /** A new run's Koin: its process starts with the default price format and language. */
    private fun newRun(): Koin {
        stopKoin()
        Price.init(",", "\u00A0", false)
        PhraseManager.setCustomLocaleCode("en")
        return startKoin(KoinSetup(pointBffAt(server), 1)).koin
    }

    /** Lets the main looper and the storage threads run until [done] holds, for at most ten seconds. */
    private fun runUntil(done: () -> Boolean) {
        val start = System.currentTimeMillis()
        while (!done() && System.currentTimeMillis() - start < 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }
}
