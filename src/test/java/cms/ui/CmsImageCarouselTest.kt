/*
 * Renders CmsImageCarousel in a Robolectric ComponentActivity and drives it through Compose
 * semantics: text is read from the tree, and clicks fire a node's OnClick action. Analytics go to
 * a recording gateway swapped into the global AnalyticsTracker. The navigator is a recording proxy
 * bound in Koin next to CarouselModule, and card images point at a local path recorder so their
 * loads can be counted. The main looper is idled after each step so composition, effects and
 * callbacks run before asserting. Teardown restores the previous gateway and stops Koin, since
 * both are global.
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
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.address.Deeplink
import app.cms2.CmsHeaderComponentData
import app.cms2.CmsImageCarouselData
import app.cms2.CmsImageCarouselItemData
import app.di.modules.CarouselModule
import app.home.promo.FlowBase
import app.json2.AnalyticsEvent
import app.media2.MediaImageLink
import app.media2.ThemeMediaImageItem
import bff.calling
import bff.pathRecorder
import java.util.Collections
import pl.jaltavik.PlTestRepositories.Companion.idleUntil
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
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
import parcel.AppNavigator
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot

/**
 * The CMS image carousel over the shared promo view model that CarouselModule hands the CMS
 * screens: its header and cards, a view event once, and a tap on a card or the header's button
 * opening its deeplink (a card's tap tracked, its link cut to 100 characters).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["cms.ui"])
class CmsImageCarouselTest {
    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)
    private val tracked = mutableListOf<AnalyticsEvent>()
    /**
     * Captured at construction so stop can put back the gateway this test replaces.
     */
    private val previousGateway = AnalyticsTracker.gateway
    /**
     * The recorder adds paths while handling requests, and the test thread reads them, so the list
     * is synchronized.
     */
    private val requested = Collections.synchronizedList(mutableListOf<String>())
    private val images = pathRecorder(requested)

    @After
    fun stop() {
        // The image server stops first. Then the activity is destroyed and the looper drained, so
        // disposal work runs before the global gateway and Koin are reset.
        images.stop(0)
        activityController.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        AnalyticsTracker.gateway = previousGateway
        stopKoin()
    }

    /**
     * Advances the paused main looper by 200 ms of simulated time, running posted and delayed work
     * such as recomposition and launched effects.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    private fun click(view: View, text: String) {
        // Takes the first merged node whose text list holds exactly this string and fires its
        // click; merging lets a card's title be found on the clickable node that contains it.
        composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun item(title: String, link: String) = CmsImageCarouselItemData(
        title, ThemeMediaImageItem(MediaImageLink("http://127.0.0.1:${images.address.port}/$title", null), MediaImageLink("https://img/$title-dark", null)), Deeplink(link),
    )

    @Test
    fun showsHeaderAndCardsAndEachTapOpensItsDeeplink() {
        AnalyticsTracker.gateway = object : AnalyticsGateway {
            override fun track(event: AnalyticsEvent) {
                tracked += event
            }
            override fun setUserProperty(property: UserProperty) = Unit
            override fun setLimitedConsent() = Unit
            override fun setFullConsent() = Unit
        }
        val opened = mutableListOf<Deeplink>()
        // Only openDeeplink calls are kept; any other navigator call is ignored.
        val navigator = calling<AppNavigator> { method, args -> if (method.name == "openDeeplink") opened += args[0] as Deeplink }
        startKoin { modules(CarouselModule.module, module { single<AppNavigator> { navigator } }) }
        val shared: FlowBase = GlobalContext.get().get()

        // 120 characters follow the scheme, so the tracked link must be cut while the opened link
        // stays whole.
        val longLink = "jaltavik://" + "x".repeat(120)
        val header = CmsHeaderComponentData(
            header = "New in", subheader = null, message = null, icon = null, contentColor = null, backgroundColor = null,
            promoCode = null, showMoreDeeplink = null, counterComponent = null, forceThemeData = null, analyticsTag = null,
            visibleRules = null, hyperlinkDeeplink = null, hyperlinkText = null, headerDeeplink = null,
            subheaderDeeplink = null, buttonText = "See all", buttonDeeplink = Deeplink("jaltavik://all"),
        )
        // The third argument, spring, appears as the last field of the view event and of every
        // click event.
        val data = CmsImageCarouselData(header, arrayListOf(item("Shoes", "jaltavik://shoes"), item("Bags", longLink)), "spring", null)
        val activity = activityController.setup().get()
        activity.setContent { CmsImageCarousel(data, shared) }
        settle()
        val view = activity.window.decorView
        assertEquals(listOf("New in", "See all", "Shoes", "Bags"), StartProgram.screenText(view))
        // The view event is tracked once after first composition, with the component name and the
        // spring tag.
        assertEquals(listOf(GenericCarouselImageViewEvent("CmsAppImageCarouselV2", "spring")), tracked)
        // Each card loads its own image.
        idleUntil { requested.size >= 2 }
        assertEquals(setOf("/Shoes", "/Bags"), requested.toSet())

        // Tapping out of display order checks that each tap opens its own card's link.
        click(view, "Bags")
        click(view, "Shoes")
        click(view, "See all")
        // The See all tap opens the header's button deeplink, but as the next check shows it adds
        // no event.
        assertEquals(listOf(Deeplink(longLink), Deeplink("jaltavik://shoes"), Deeplink("jaltavik://all")), opened)
        // Only the cards' taps are tracked; the long link is cut to its first 100 characters.
        assertEquals(
            listOf(
                GenericCarouselImageClickEvent("CmsAppImageCarouselV2", longLink.take(100), "spring"),
                GenericCarouselImageClickEvent("CmsAppImageCarouselV2", "jaltavik://shoes", "spring"),
            ),
            tracked.drop(1),
        )
    }
}
