package app.favorites

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.data.repository.SessionTokensCache
import app.market.SessionTokensItem
import app.navigation.args.withArgs
import app.uuid.IxleraUuid
import bff.noOp
import bff.pointBffAt
import com.sun.net.httpserver.HttpServer
import com.valvotra.modivoapp.component.appnavigator.FavouritesArgs
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import koin.KoinSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import parcel.AppNavigator
import pl.jaltavik.PlTestRepositories.Companion.idleUntil
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot

/**
 * The favourites screen over the program's Koin graph and a local server: two favourites are shown
 * as rows, one removed through its row's remove button goes (and its product from the server), and
 * a first page the server refuses shows the error view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.favorites"])
class FavouritesScreenTest {

    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val requests = CopyOnWriteArrayList<String>()

    @After
    fun stop() {
        activityController.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
        server.stop(0)
    }

    private fun item(id: String, name: String, available: Boolean) = """{"id":"$id","name":"$name","modelName":"M",
        "brandName":"Brand","gallery":[],"priceLabel":{"price":{"value":"10","currency":"PLN"},"priceLabelType":"EXACT"},
        "productBadges":[],"productPromoBadges":[],"isProductAvailable":$available,"isOneSize":false,
        "productSizeVariants":[],"shareLink":"https://shop/$id"}"""

    /** Serves the favourites (a 500 when [refuse], a 500 to a removal when [refuseRemoval]) and shows the screen from the program's Koin graph. */
    private fun show(refuse: Boolean, refuseRemoval: Boolean = false): View {
        server.createContext("/api/users/favourites") { exchange ->
            val path = exchange.requestURI.rawPath
            requests += "${exchange.requestMethod} $path"
            val (code, body) = when {
                refuse -> 500 to "{}"
                refuseRemoval && exchange.requestMethod == "DELETE" -> 500 to "{}"
                path.endsWith("/minimal") -> 200 to """{"items":["p1","p2"]}"""
                exchange.requestMethod == "GET" -> 200 to """{"pagingInfo":{"offset":0,"nextOffset":null},"productsCount":2,
                    "items":[${item("p1", "Boot", true)},${item("p2", "Sandal", false)}]}"""
                else -> 200 to ""
            }
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        val app = pointBffAt(server)
        val koin = startKoin(KoinSetup(app, 1)).koin
        // The navigator and the marketing id still wait for their modules (LiveGraphTest.WAITING).
        loadKoinModules(module { single { noOp<AppNavigator>() }; single { IxleraUuid("u1") } })
        koin.get<SessionTokensCache>().tokens = SessionTokensItem("access", 1, "1", "refresh", "2")
        val activity = activityController.setup().get()
        activity.setContent { FavouritesScreen().withArgs(FavouritesArgs.Load).Content() }
        return activity.window.decorView
    }

    /** The screen's texts once laid out: a lazy list composes its rows when it is measured, which the test's window never does by itself. */
    private fun shown(view: View): List<String> {
        composeRoot(view)!!.measureAndLayoutForTest()
        return StartProgram.screenText(view)
    }

    private fun tapNth(view: View, text: String, index: Int) {
        composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .filter { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }[index]
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun twoFavouritesAreShownAndARemovedOneGoes() {
        val view = show(refuse = false)
        // Each row: brand, name, price, its size button (sold out for Sandal) and its remove button;
        // the bottom bar's favourites item counts the two.
        val both = listOf("Favourites", "Brand", "Boot", "10,00\u00A0zł", "Choose a size", "Remove",
            "Brand", "Sandal", "10,00\u00A0zł", "Sold out", "Remove", "Home", "Search", "Favourites", "2", "Cart")
        idleUntil { shown(view) == both }
        assertEquals(both, shown(view))

        // The second row's remove button drops Sandal from the server and from the list.
        tapNth(view, "Remove", 1)
        idleUntil { "Sandal" !in shown(view) && "DELETE /api/users/favourites/p2" in requests }
        assertEquals(listOf("Favourites", "Brand", "Boot", "10,00\u00A0zł", "Choose a size", "Remove", "Home"), shown(view).take(7))
        assertEquals(1, requests.count { it.startsWith("DELETE") })
    }

    @Test
    fun aRefusedFirstPageShowsTheErrorView() {
        val view = show(refuse = true)
        idleUntil { "Try again" in shown(view) }
        assertEquals(listOf("Favourites", "Unexpected server response", "The server sent an unexpected answer. Please try again.",
            "Try again", "Home", "Search", "Favourites", "Cart"), shown(view))
    }

    @Test
    fun aRemovalTheServerRefusesKeepsTheRowAndSaysWhy() {
        val view = show(refuse = false, refuseRemoval = true)
        idleUntil { "Boot" in shown(view) }
        tapNth(view, "Remove", 0)
        idleUntil { "DELETE /api/users/favourites/p1" in requests && "Unexpected server response" in shown(view) }
        // The row stays, and the view model's snackbar tells why.
        assertEquals(listOf("Favourites", "Brand", "Boot"), shown(view).take(3))
        assertEquals(true, "Unexpected server response" in shown(view))
    }

    /**
     * A favourite whose gallery is empty shows the product's default photo (the logo, solid #9E9E9E),
     * not the grey skeleton (#E0E0E0) that stands while a picture loads.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFavouriteWithoutPhotosShowsTheDefaultPhoto() {
        val view = show(refuse = false)
        idleUntil { "Boot" in shown(view) }
        val nodes = composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        fun bounds(text: String) = nodes.first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.boundsInWindow
        val density = view.resources.displayMetrics.density
        // The picture (80 dp) stands 16 dp left of the row's texts, centred against them.
        val x = (bounds("Boot").left - (16 + 40) * density).toInt()
        val y = bounds("Boot").center.y.toInt()
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        assertEquals(Integer.toHexString(0xFF9E9E9E.toInt()), Integer.toHexString(bitmap.getPixel(x, y)))
    }
}
