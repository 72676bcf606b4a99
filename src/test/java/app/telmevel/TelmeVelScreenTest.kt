package app.telmevel

import ads.AdvertiserRequest
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.navigation.ActivityNavigator
import app.navigation.args.withArgs
import app.ui.apperror.ErrorButtonAction
import bff.calling
import bff.noOp
import bff.pointBffAt
import bff.reply
import com.sun.net.httpserver.HttpServer
import com.valvotra.modivoapp.feature.ads.telmeVel.TelmeVelArgs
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

/**
 * The sponsored offer screen over the program's Koin graph and a local BFF: it loads on start, retries from its error
 * view, shows the advertiser and opens the services link.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox: Compose's main-thread dispatcher, kept from an earlier composing test of the same
// sandbox, runs no effects or frames here.
@Config(application = Application::class, instrumentedPackages = ["app.telmevel"])
class TelmeVelScreenTest {

    @After
    fun stop() {
        stopKoin()
        server.stop(0)
    }

    /** Lets the screen's frames and effects run (its first load starts from a composition effect). */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    private fun root(view: View): ViewRootForTest = (view as? ViewRootForTest)
        ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { root(view.getChildAt(it)) }.getOrNull() }

    private fun click(view: View, text: String) {
        root(view).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val opened = mutableListOf<String>()

    /**
     * Starts Koin as the program does, its BFF at a local server that answers the advertiser (refusing the first
     * load while [refuseFirst]), and opens the screen.
     */
    private fun open(refuseFirst: Boolean): Pair<ComponentActivity, TelmeVelViewModel> {
        var loads = 0
        server.createContext("/api/ads/advertiser/adv-7") {
            reply(it, if (refuseFirst && loads++ == 0) 500 else 200, """{"companyName":"Shoe Co","companyVatId":"PL123"}""")
        }
        server.start()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        startKoin(KoinSetup(pointBffAt(server), 1))
        val navigator = calling<AppNavigator> { method, args -> if (method.name == "openUrl") opened += args[0] as String }
        loadKoinModules(module { single { navigator }; single { noOp<ActivityNavigator>() } })
        activity.setContent { TelmeVelScreen().withArgs(TelmeVelArgs(AdvertiserRequest("adv-7"))).Content() }
        settle()
        return activity to activity.viewModelStore.keys().map { activity.viewModelStore[it] }.filterIsInstance<TelmeVelViewModel>().single()
    }

    /** Lets the screen draw until [done] (the load runs on another thread). */
    private fun settleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(10); settle() }
        settle()
    }

    @Test
    fun failedLoadRetriesAndTheLoadedAdvertiserShowsWithTheServicesLink() {
        val (activity, viewModel) = open(refuseFirst = true)
        val view = activity.window.decorView
        settleUntil { viewModel.state.value.appErrorViewEntity != null }
        val error = viewModel.state.value.appErrorViewEntity!!
        assertEquals(ErrorButtonAction.REFRESH, error.buttonActionType)
        val retry = error.buttonText.resolve(activity)
        assertEquals(listOf(error.title.resolve(activity), error.description.resolve(activity), retry), StartProgram.screenText(view))

        // The retry loads again, and the server answers it.
        click(view, retry)
        settleUntil { viewModel.state.value.advertiserDetails != null && !viewModel.isLoading.value }
        assertTrue(StartProgram.screenText(view).containsAll(listOf("Sponsored offer", "Shoe Co", "VAT ID: PL123")))

        click(view, "Advertising services")
        click(view, "Advertising services")
        assertEquals(List(2) { "https://example.com/advertising-services" }, opened)
    }

    /**
     * The reasons stand below the offer's source, at its edge, not drawn over the screen's top (the title and what
     * sponsoring means), and on this small screen (320 x 470 px) the screen scrolls down to the last of them.
     */
    @Test
    fun whyTheOfferIsShownStandsBelowTheOffersSource() {
        val (activity, viewModel) = open(refuseFirst = false)
        settleUntil { viewModel.state.value.advertiserDetails != null && !viewModel.isLoading.value }
        val root = root(activity.window.decorView)
        fun nodes(): List<SemanticsNode> {
            // The window lays the screen out only when asked.
            root.measureAndLayoutForTest()
            return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        }
        fun bounds(text: String) = nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.boundsInRoot
        val vat = bounds("VAT ID: PL123")
        val why = bounds("Why you see this offer")
        assertTrue("reasons at $why, the offer's source ends at $vat", vat.bottom > 0 && why.top >= vat.bottom && why.left == vat.left)
        nodes().first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 1000f)
        settle()
        val last = bounds("your profile")
        assertTrue("the last reason at $last", last.height > 0 && last.bottom <= activity.window.decorView.height)
    }
}
