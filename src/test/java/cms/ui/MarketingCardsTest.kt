/*
 * Renders MarketingCards for a small image grid in a Robolectric activity with native graphics, so
 * the drawn view can be read back as pixels. Analytics go to a recording gateway in the global
 * tracker, and the navigator is a recording proxy in Koin beside CarouselModule. Tiles are found
 * as the clickable merged semantics nodes in tree order and tapped by index, and the main looper
 * is idled after each step. The second test wraps the grid in AppTheme with darkTheme set and
 * serves both image variants from a local path recorder, checking which one is requested.
 */
package cms.ui

import analytics.event.GenericCarouselImageClickEvent
import analytics.event.GenericCarouselImageViewEvent
import analytics.tracking.AnalyticsGateway
import analytics.tracking.AnalyticsTracker
import analytics.tracking.UserProperty
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.address.Deeplink
import app.cms2.CmsImageData
import app.cms2.CmsImageTextData
import app.cms2.CmsSmallImageGridData
import app.color.Color2
import app.di.modules.CarouselModule
import app.home.promo.FlowBase
import app.json2.AnalyticsEvent
import app.media2.MediaImageLink
import app.media2.ThemeMediaImageItem
import bff.pathRecorder
import bff.calling
import designsystem.AppTheme
import java.util.Collections
import pl.jaltavik.PlTestRepositories.Companion.idleUntil
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import parcel.AppNavigator
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot

/**
 * The CMS small image grid's marketing cards over the shared promo view model that CarouselModule
 * hands the CMS screens: one tile per image item (an image-with-title item is left out), the grid's
 * view tracked once, and a tap on a tile tracked and opening its deeplink.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["cms.ui"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MarketingCardsTest {
    /**
     * Built per test instance but only set up inside each test, after Koin and the gateway are in
     * place.
     */
    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)
    private val tracked = mutableListOf<AnalyticsEvent>()
    private val previousGateway = AnalyticsTracker.gateway

    @After
    fun stop() {
        activityController.destroy()
        // Draining the looper after destroy lets disposal callbacks run while Koin and the test
        // gateway still exist.
        shadowOf(Looper.getMainLooper()).idle()
        AnalyticsTracker.gateway = previousGateway
        stopKoin()
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /**
     * The index counts clickable nodes in semantics order, which here follows item order with the
     * titled item left out: 0 is a, 1 is b and 2 is c.
     */
    private fun tapTile(view: View, index: Int) {
        composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .filter { SemanticsActions.OnClick in it.config }[index]
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun image(name: String) = ThemeMediaImageItem(MediaImageLink("https://img/$name", null), MediaImageLink("https://img/$name-dark", null))

    @Test
    fun eachImageTileOpensItsDeeplinkAndTheGridIsTrackedOnce() {
        AnalyticsTracker.gateway = object : AnalyticsGateway {
            override fun track(event: AnalyticsEvent) {
                tracked += event
            }
            override fun setUserProperty(property: UserProperty) = Unit
            override fun setLimitedConsent() = Unit
            override fun setFullConsent() = Unit
        }
        val opened = mutableListOf<Deeplink>()
        val navigator = calling<AppNavigator> { method, args -> if (method.name == "openDeeplink") opened += args[0] as Deeplink }
        startKoin { modules(CarouselModule.module, module { single<AppNavigator> { navigator } }) }
        val shared: FlowBase = GlobalContext.get().get()

        // 130 characters follow the scheme, so the click event must carry only the first 100
        // characters of the link.
        val longLink = "jaltavik://" + "y".repeat(130)
        val data = CmsSmallImageGridData(
            headerComponent = null,
            items = arrayListOf(
                CmsImageData(image("a"), Color2("#FF0000", "#00FF00"), Deeplink("jaltavik://a")),
                CmsImageTextData(image("t"), "Titled", null, null, null, Deeplink("jaltavik://titled")),
                CmsImageData(image("b"), null, Deeplink(longLink)),
                CmsImageData(image("c"), null, Deeplink("jaltavik://c")),
            ),
            visibleRules = null,
        )
        val activity = activityController.setup().get()
        activity.setContent { MarketingCards(data, shared) }
        settle()
        val view = activity.window.decorView
        // The view event is tracked once, and its last field is null.
        assertEquals(listOf(GenericCarouselImageViewEvent("CmsAppSmallImageGridV2", null)), tracked)
        // The first tile lies on its item's light-theme colour.
        val drawn = android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(drawn))
        // Walks every pixel by flat index, with column i % width and row i / width; for example,
        // at width 100 index 250 is column 50, row 2.
        assertTrue((0 until drawn.width * drawn.height).any { drawn.getPixel(it % drawn.width, it / drawn.width) == android.graphics.Color.RED })

        // Three tiles: the titled item is not one of them.
        assertEquals(3, composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).count { SemanticsActions.OnClick in it.config })
        // The taps go c, a, b, so the opened list below must follow tap order, not item order.
        tapTile(view, 2)
        tapTile(view, 0)
        tapTile(view, 1)
        assertEquals(listOf(Deeplink("jaltavik://c"), Deeplink("jaltavik://a"), Deeplink(longLink)), opened)
        // Click events follow tap order too, with b's link cut to 100 characters, and the titled
        // item never appears.
        assertEquals(
            listOf("jaltavik://c", "jaltavik://a", longLink.take(100)).map { GenericCarouselImageClickEvent("CmsAppSmallImageGridV2", it, null) },
            tracked.drop(1),
        )
    }

    /**
     * The app's dark theme (the appearance set to dark while the device is light, as MainActivity hands
     * AppTheme) gives each tile its image's dark variant.
     */
    @Test
    fun inTheAppsDarkThemeATileLoadsItsDarkVariant() {
        // Written while the server handles requests and read here by idleUntil, so the list is
        // synchronized.
        val requested = Collections.synchronizedList(mutableListOf<String>())
        val server = pathRecorder(requested)
        try {
            // A navigator that ignores every call, since this test checks only image loading.
            startKoin { modules(CarouselModule.module, module { single<AppNavigator> { calling<AppNavigator> { _, _ -> } } }) }
            val shared: FlowBase = GlobalContext.get().get()
            val base = "http://127.0.0.1:${server.address.port}"
            // Both variants point at the local server, so the recorded path shows which one the
            // dark theme picked.
            val logo = ThemeMediaImageItem(MediaImageLink("$base/a-light.png", null), MediaImageLink("$base/a-dark.png", null))
            val data = CmsSmallImageGridData(null, arrayListOf(CmsImageData(logo, null, Deeplink("jaltavik://a"))), null)
            val activity = activityController.setup().get()
            // darkTheme = true sets the dark appearance for everything inside AppTheme while the
            // device stays light.
            activity.setContent { AppTheme(darkTheme = true, providedValues = emptyList()) { MarketingCards(data, shared) } }
            settle()
            // The request can arrive after the first settle, so the test waits for it and then
            // settles again before checking that exactly one path was requested.
            idleUntil { requested.isNotEmpty() }
            settle()
            assertEquals(listOf("/a-dark.png"), requested.toList())
        } finally {
            server.stop(0)
        }
    }
}
