package app.favourites2

import android.app.Application
import app.data.repository.SessionTokensCache
import app.market.SessionTokensItem
import analytics.ItemListName
import app.pricing.ProductId
import favourites.model.Favourites
import kotlinx.coroutines.runBlocking
import app.uuid.IxleraUuid
import bff.noOp
import bff.pointBffAt
import bff.reply
import com.sun.net.httpserver.HttpServer
import com.valvotra.modivoapp.component.appnavigator.FavouritesArgs
import koin.KoinSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import parcel.AppNavigator
import ui.snackbar.MessageType
import pl.jaltavik.PlTestRepositories.Companion.idleUntil
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The favourites screen's view model from the program's Koin graph: the favourite it opens with is
 * added once, and refusals keep the rows or leave the snackbar (its first page, removal and refused
 * page: `app.favorites.FavouritesScreenTest`).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavouritesViewModelTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() {
        stopKoin()
        server.stop(0)
    }

    private fun item(id: String, name: String) = """{"id":"$id","name":"$name","modelName":"M","brandName":"Brand",
        "gallery":[],"priceLabel":{"price":{"value":"10","currency":"PLN"},"priceLabelType":"EXACT"},
        "productBadges":[],"productPromoBadges":[],"isProductAvailable":true,"isOneSize":false,
        "productSizeVariants":[],"shareLink":"https://shop/$id"}"""

    private object Listing : ItemListName

    /** Starts the program's Koin over the local server, signed in. */
    private fun startProgram(): Koin {
        server.start()
        val koin = startKoin(KoinSetup(pointBffAt(server), 1)).koin
        // The navigator and the marketing id still wait for their modules (LiveGraphTest.WAITING).
        loadKoinModules(module { single { noOp<AppNavigator>() }; single { IxleraUuid("u1") } })
        koin.get<SessionTokensCache>().tokens = SessionTokensItem("access", 1, "1", "refresh", "2")
        return koin
    }

    @Test
    fun theOpeningFavouriteIsAddedOnceThenTheListReloadedAndARefusedRefreshKeepsTheRows() {
        val requests = CopyOnWriteArrayList<String>()
        var refuse = false
        server.createContext("/api/users/favourites") { exchange ->
            val path = exchange.requestURI.rawPath
            requests += "${exchange.requestMethod} $path"
            val added = requests.any { it.startsWith("POST") }
            val (code, body) = when {
                refuse -> 500 to "{}"
                path.endsWith("/minimal") -> 200 to (if (added) """{"items":["p1","p3"]}""" else """{"items":["p1"]}""")
                exchange.requestMethod == "GET" -> 200 to """{"pagingInfo":{"offset":0,"nextOffset":20},"productsCount":2,
                    "items":[${item("p1", "Boot")}${if (added) "," + item("p3", "Clog") else ""}]}"""
                else -> 200 to ""
            }
            reply(exchange, code, body)
        }
        val koin = startProgram()

        // Opened to add p3: the add reaches the server before the list is reloaded with it.
        val update = FavouritesArgs.Update(ProductId("p3"), Favourites(Listing, null, null, null))
        val viewModel = koin.get<FavouritesViewModel> { parametersOf(update) }
        idleUntil { viewModel.uiState.value.rows.size == 2 && !viewModel.uiState.value.isRefreshing }
        assertEquals(listOf("p1", "p3"), viewModel.uiState.value.rows.map { it.id })
        assertEquals(true, viewModel.uiState.value.hasMoreRowsToLoad)
        assertEquals(1, requests.count { it == "POST /api/users/favourites/p3" })
        assertEquals(20, viewModel.pendingProduct?.nextOffset)

        // The same arguments again (the screen recreated) add nothing a second time.
        val again = koin.get<FavouritesViewModel> { parametersOf(update) }
        idleUntil { again.uiState.value.rows.size == 2 && !again.uiState.value.isRefreshing }
        assertEquals(1, requests.count { it.startsWith("POST") })

        // A refresh the server refuses keeps the rows and shows the error's snackbar, not the error view.
        refuse = true
        runBlocking { RefreshFavouritesJob(viewModel)() }
        assertEquals(listOf("p1", "p3"), viewModel.uiState.value.rows.map { it.id })
        assertNotNull(viewModel.uiState.value.snacbkarState)
        assertNull(viewModel.uiState.value.errorState)
        assertEquals(false, viewModel.uiState.value.isRefreshing)
    }

    @Test
    fun aRefreshWithNoConnectionShowsAnInformationSnackbar() {
        var drop = false
        server.createContext("/api/users/favourites") { exchange ->
            // With drop the connection closes with no answer (no connection, to the client).
            if (drop) exchange.close()
            else if (exchange.requestURI.rawPath.endsWith("/minimal")) reply(exchange, 200, """{"items":["p1"]}""")
            else reply(exchange, 200, """{"pagingInfo":{"offset":0,"nextOffset":null},"productsCount":1,"items":[${item("p1", "Boot")}]}""")
        }
        val koin = startProgram()
        val viewModel = koin.get<FavouritesViewModel> { parametersOf(FavouritesArgs.Load) }
        idleUntil { viewModel.uiState.value.rows.isNotEmpty() }
        assertEquals(listOf("p1"), viewModel.uiState.value.rows.map { it.id })

        // As toSnackbarEntity words it: no connection is told, not shown as an error.
        drop = true
        runBlocking { RefreshFavouritesJob(viewModel)() }
        assertEquals(MessageType.INFORMATION, viewModel.uiState.value.snacbkarState?.state?.snackbarType)
    }

    @Test
    fun aScreenOpenedToAddWhoseReloadIsRefusedLeavesTheLoadingViewForTheSnackbar() {
        server.createContext("/api/users/favourites") { exchange ->
            val path = exchange.requestURI.rawPath
            // The add and the id list go through; the page itself is refused.
            val (code, body) = when {
                path.endsWith("/minimal") -> 200 to """{"items":["p3"]}"""
                exchange.requestMethod == "GET" -> 500 to "{}"
                else -> 200 to ""
            }
            reply(exchange, code, body)
        }
        val koin = startProgram()

        val update = FavouritesArgs.Update(ProductId("p3"), Favourites(Listing, null, null, null))
        val viewModel = koin.get<FavouritesViewModel> { parametersOf(update) }
        idleUntil { viewModel.uiState.value.snacbkarState != null }
        assertEquals(false, viewModel.uiState.value.isLoading)
        assertEquals(false, viewModel.uiState.value.isRefreshing)
        assertNull(viewModel.uiState.value.errorState)
    }

    @Test
    fun aScreenOpenedToAddWhoseAddIsRefusedLeavesTheLoadingViewForTheErrorView() {
        server.createContext("/api/users/favourites") { exchange ->
            // The add itself is refused.
            if (exchange.requestMethod == "POST") reply(exchange, 500, "{}") else reply(exchange, 200, """{"items":[]}""")
        }
        val koin = startProgram()

        val update = FavouritesArgs.Update(ProductId("p3"), Favourites(Listing, null, null, null))
        val viewModel = koin.get<FavouritesViewModel> { parametersOf(update) }
        idleUntil { !viewModel.uiState.value.isLoading }
        // Not the loading view for ever: the error view, as for a failed first page.
        assertEquals(false, viewModel.uiState.value.isLoading)
        assertNotNull(viewModel.uiState.value.errorState)
    }
}
