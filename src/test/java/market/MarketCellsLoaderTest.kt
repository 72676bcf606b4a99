/*
 * Serves three markets from a local app-config endpoint and loads the market cells through the
 * Koin-built loader while the stored market code changes. With cz stored, cz moves to the front as
 * the only selected cell and the final cell is flagged. With de, which no market has, the server's
 * order is kept and nothing is selected.
 */
package market

import android.app.Application
import app.data.repository.DefaultMarketCodePreference
import app.markets.SelectedMarketRepositoryTest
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
import java.net.InetSocketAddress

/**
 * The program's market list cells: the selected market first and marked, the others after it, the
 * last one flagged; a stored code that no market has marks none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MarketCellsLoaderTest {
    /**
     * Used only for its market helper, which renders one market's JSON from the two codes it is
     * given.
     */
    private val sample = SelectedMarketRepositoryTest()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/api/app-config") { exchange ->
            val markets = listOf("pl" to "pl", "cz" to "cs", "sk" to "sk").joinToString(",") { sample.market(it.first, it.second) }
            val body = """{"appUpdateConfig":{"hardExpirationDate":"1970-01-01T00:00:00Z"},"markets":[$markets]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stop() {
        stopKoin()
        server.stop(0)
    }

    @Test
    fun selectedMarketLeadsAndAnUnknownCodeSelectsNone() {
        val app = pointBffAt(server)
        val koin = startKoin(KoinSetup(app, 1)).koin
        val loader = koin.get<MarketCellsLoader>()
        runBlocking {
            // The preference is written before loading, so the cells take cz as the selected code.
            koin.get<DefaultMarketCodePreference>().write("cz")
            val cells = loader.loadCells()
            assertEquals(listOf("cz", "pl", "sk"), cells.map { it.marketDetails.market.value })
            assertEquals(listOf(true, false, false), cells.map { it.isSelected })
            // isLastElement marks the final cell after reordering.
            assertEquals(listOf(false, false, true), cells.map { it.isLastElement })

            koin.get<DefaultMarketCodePreference>().write("de")
            // With no match, the list stays in the order the server sent.
            assertEquals(listOf("pl", "cz", "sk"), loader.loadCells().map { it.marketDetails.market.value })
            assertEquals(0, loader.loadCells().count { it.isSelected })
        }
    }
}
