/*
 * Resolves the selected market, its language code and the default client category through
 * ApplicationModule and the market AppModule, wired over a local HTTP server that serves a
 * two-market app config and an in-memory SQLite database. The stored market code and category are
 * written first, so every resolution depends on them. The market JSON and Moshi come from
 * SelectedMarketRepositoryTest.
 */
package app.feature.di

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import app.data.repository.DefaultCategoryPreference
import app.data.repository.DefaultMarketCodePreference
import app.data.repository.PreferencesRepository
import app.database.AppConfig
import app.market.selection.GetSelectedMarketUseCase
import app.markets.DefaultClientCategoryRepository
import app.markets.SelectedMarketRepositoryTest
import app.network.AppConfigNetwork
import app.repo.DataRepository
import app.repo.MarketsHolder
import bff.localBff
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApplicationModuleTest {

    @Test
    fun selectedMarketAndDefaultCategoryResolveThroughTheModule() {
        // Used only for its market JSON builder.
        val sample = SelectedMarketRepositoryTest()
        // The cz market has two client categories (the stored default is its second) and its own URL rule.
        val cz = sample.market("cz", "cs").replace(""""categoryId":"1"}""", """"categoryId":"0"},{"type":"men","categoryId":"1"}""")
            .replace(""""allowUrlRegex":".*"""", """"allowUrlRegex":"cz.*"""")
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every request to this context gets the same two-market config, with an expiration date
        // at the epoch.
        server.createContext("/api/app-config") { exchange ->
            val body = """{"appUpdateConfig":{"hardExpirationDate":"1970-01-01T00:00:00Z"},"markets":[${sample.market("pl", "pl")},$cz]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val moshi = SelectedMarketRepositoryTest.marketsMoshi()
            val database = AppConfig(SQLiteDatabase.create(null))
            val preferences = PreferencesRepository(database)
            // koinApplication builds a Koin that is not registered globally, so no stopKoin is
            // needed and other tests are not affected.
            val koin = koinApplication {
                modules(ApplicationModule.module, app.market.AppModule.module, module {
                    single { localBff(server, moshi) }
                    single { AppConfigNetwork(get()) }
                    single { DataRepository(database, moshi) }
                    single { MarketsHolder() }
                    single { DefaultMarketCodePreference(preferences) }
                    single { DefaultCategoryPreference(preferences) }
                })
            }.koin

            runBlocking {
                // The writes come first because the use cases below read these preferences to pick
                // the market and category.
                koin.get<DefaultMarketCodePreference>().write("cz")
                koin.get<DefaultCategoryPreference>().write("1")
                // The "cz.*" rule appears only in the edited cz market, so it shows that cz was
                // chosen over pl.
                assertEquals("cz.*", koin.get<GetSelectedMarketUseCase>().getSelectedMarket()?.allowUrlRegex?.value)
                assertEquals("cs", koin.get<app.markets.SelectedMarketRepository>().getSelectedMarket().payuLanguageCode)
                // Category "1" is the second entry in cz's list, so this finds the stored default
                // rather than the first entry.
                assertEquals("1", koin.get<DefaultClientCategoryRepository>().getDefaultClientCategoryMarket()?.id?.value)
            }
        } finally {
            // Stopping the server in finally frees its port even when an assert fails.
            server.stop(0)
        }
    }
}
