package app.cmspage

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import app.address.Deeplink
import app.navigation.ActivityNavigator
import app.navigation.args.withArgs
import app.uuid.IxleraUuid
import bff.calling
import bff.pointBffAt
import cms.CmsPageId
import com.sun.net.httpserver.HttpServer
import com.valvotra.modivoapp.feature.cmsPage.CmsPageScreenArgs
import java.net.InetSocketAddress
import java.time.Duration
import koin.KoinSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import parcel.AppNavigator
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.backStackController
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot
import pl.valvotra.modivoapp.dragUp

/**
 * The CMS page screen over the program's Koin graph and a local BFF: a page the server refuses shows the error
 * view, whose button loads the page again; the page's header and image carousel are shown under the title, and a
 * carousel card opens its link. Dragging a long page's components up moves the bottom bar down.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.cmspage"])
class CmsPageScreenTest {

    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun stop() {
        activityController.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
        server.stop(0)
    }

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val base = "http://127.0.0.1:${server.address.port}/"
    private val requests = mutableListOf<String>()
    private val opened = mutableListOf<Deeplink>()
    private val images = mutableListOf<String>()

    private fun image(url: String) = """{"type":"IMAGE","light":{"url":"$url","type":"IMAGE","visualContentType":null},
        "dark":{"url":"$url-dark","type":"IMAGE","visualContentType":null}}"""

    private fun card(base: String, title: String) =
        """{"title":"$title","image":${image("${base}img/$title")},"deeplink":"jaltavik://product-listing?campaignId=$title"}"""

    /** Opens the CMS page "sale" as the program does, over a BFF whose page holds [items] (refused while [refuse]). */
    private fun openPage(items: String, refuse: () -> Boolean = { false }): View {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.rawPath
            if (path.startsWith("/api/cms/page/")) requests += path else if (path.startsWith("/img/")) images += path
            val body = if (path == "/api/cms/page/sale") """{"items":[$items]}""".toByteArray() else ByteArray(0)
            exchange.sendResponseHeaders(if (refuse() || body.isEmpty()) 500 else 200, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val activity = activityController.setup().get()
        val controller = backStackController(activity, "cms_page")
        startKoin(KoinSetup(pointBffAt(server), 1))
        loadKoinModules(module {
            single<AppNavigator> { calling { method, args -> if (method.name == "openDeeplink") opened += args[0] as Deeplink } }
            single<ActivityNavigator> { object : ActivityNavigator { override val navController: NavController = controller } }
            // Still waiting for its module (README): the carousels' use case asks for it.
            single { IxleraUuid("u1") }
        })
        activity.setContent { CmsPageScreen().withArgs(CmsPageScreenArgs(CmsPageId("sale"), "Sale")).Content() }
        return activity.window.decorView
    }

    private fun nodes(view: View): List<SemanticsNode> {
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        // The list composes its rows when it is laid out, which the test's window never does by itself.
        composeRoot(view)!!.measureAndLayoutForTest()
        return composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    private fun text(view: View, until: (List<String>) -> Boolean): List<String> {
        var shown = StartProgram.screenText(view)
        val start = System.currentTimeMillis()
        while (!until(shown) && System.currentTimeMillis() - start < 10_000) {
            Thread.sleep(10); nodes(view); shown = StartProgram.screenText(view)
        }
        return shown
    }

    private fun node(view: View, word: String) =
        nodes(view).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == word }

    private fun tap(view: View, word: String) = node(view, word).config[SemanticsActions.OnClick].action!!()

    @Test
    fun aRefusedPageShowsTheErrorAndItsRetryShowsTheComponents() {
        var refuse = true
        val view = openPage("""{"cmsType":"HEADER","header":"Summer sale","subheader":"Up to half off"},
            {"cmsType":"IMAGE_CAROUSEL","items":[${card(base, "Shoes")},${card(base, "Bags")}]}""") { refuse }
        val bar = listOf("Home", "Search", "Favourites", "Cart")
        assertEquals(listOf("Back", "Sale", "Unexpected server response",
            "The server sent an unexpected answer. Please try again.", "Try again") + bar, text(view) { "Try again" in it })
        refuse = false
        tap(view, "Try again")
        assertEquals(listOf("Back", "Sale", "Summer sale", "Up to half off", "Shoes", "Bags") + bar,
            text(view) { "Summer sale" in it })
        assertEquals(listOf("/api/cms/page/sale", "/api/cms/page/sale"), requests)
        // Each card asks for its own light photo.
        text(view) { images.distinct().size >= 2 }
        assertEquals(listOf("/img/Bags", "/img/Shoes"), images.distinct().sorted())

        // A card of the carousel opens its own link.
        tap(view, "Bags")
        nodes(view)
        assertEquals(listOf("jaltavik://product-listing?campaignId=Bags"), opened.map { it.value })
    }

    @Test
    fun draggingTheComponentsUpMovesTheBottomBarDown() {
        val view = openPage((1..30).joinToString(",") { """{"cmsType":"HEADER","header":"Section $it","subheader":null}""" })
        text(view) { "Section 1" in it }
        val home = node(view, "Home").positionInRoot.y
        // A finger drags the list up by 200 px in steps; the list's nested scroll moves the bar's panel.
        composeRoot(view)!!.view.dragUp { nodes(view) }
        val moved = node(view, "Home").positionInRoot.y
        assertTrue("Home item at y $home before the drag, $moved after", moved > home)
    }
}
