/*
 * Runs the discount screen in a ComponentActivity with Koin started through KoinSetup, and
 * replaces the app navigator with a recorder of the URLs it is asked to open. Taps come in two
 * forms: click() calls a node's semantic click action, and tap() sends real down and up touch
 * events at the middle of a word, which is how links inside a text are hit. The first test hands
 * in the discount and checks the drawn text, link taps, clipboard, view model state and back
 * navigation. The second hands in only an id and waits for the screen to fetch the coupon from a
 * local server. Koin stops after each test.
 */
package sellevel

import android.app.Application
import android.content.ClipboardManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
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
import androidx.compose.ui.text.TextLayoutResult
import app.media2.MediaImageLink
import app.media2.ThemeMediaImageItem
import app.navigation.args.withArgs
import com.valvotra.modivoapp.component.appnavigator.SelleVelArgs
import discount2.SelleVel
import pl.valvotra.modivoapp.StartProgram.Companion.backStackController
import java.time.Duration
import koin.KoinSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import parcel.AppNavigator
import pl.valvotra.modivoapp.MainNavigation
import pl.valvotra.modivoapp.StartProgram
import bff.calling
import bff.pointBffAt
import bff.reply
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import pl.jaltavik.PlTestRepositories.Companion.idleUntil

/**
 * The account discount screen shows the discount handed in; its links go to the navigator, copy puts the code on the
 * clipboard, back closes it.
 * Opened with a coupon id only, it fetches that coupon from the account discounts and shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["sellevel"])
// Real text layout, so a tap lands on the word it aims at.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SelleVelScreenTest {

    @After
    fun stop() {
        stopKoin()
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /**
     * Walks the view tree depth first and returns the first view that is a Compose root, or null
     * if none is.
     */
    private fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    /**
     * The first merged semantics node whose texts include exactly [text]; first() throws if none
     * does.
     */
    private fun node(view: View, text: String): SemanticsNode = root(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    private fun click(view: View, text: String) {
        node(view, text).config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Taps the middle of [word] in the text node [text], as a finger would. */
    private fun tap(view: View, text: String, word: String) {
        val node = node(view, text)
        val layouts = mutableListOf<TextLayoutResult>()
        // The text layout action fills the list, and single() expects one layout for the node.
        node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        // Character index at the middle of [word]: for "rules" in "Read the rules and the FAQ."
        // indexOf gives 9 and 5 / 2 adds 2, so the box of character 11 is used.
        val box = layouts.single().getBoundingBox(text.indexOf(word) + word.length / 2)
        // The glyph box is relative to the text node, so the node's bounds in the root shift it
        // into the compose view's coordinates.
        val x = node.boundsInRoot.left + box.center.x
        val y = node.boundsInRoot.top + box.center.y
        val composeView = root(view)!!.view
        // Down and up share one down time, so the view sees them as one gesture; each event is
        // recycled after dispatch.
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val event = MotionEvent.obtain(time, time + 10, action, x, y, 0)
            composeView.dispatchTouchEvent(event)
            event.recycle()
        }
        settle()
    }

    @Test
    fun theDiscountShowsItsStepsItsLinksGoToTheNavigatorCopyTakesTheCodeAndBackClosesIt() {
        startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1))
        val opened = mutableListOf<String>()
        // Loaded after KoinSetup, so the AppNavigator that the screen resolves is this recorder.
        loadKoinModules(module {
            single {
                // Records the first argument of each openUrl call; every other navigator call does
                // nothing.
                calling<AppNavigator> { method, args ->
                    if (method.name == "openUrl") opened += args[0] as String
                }
            }
        })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // "account" sits below "discount", so Back should land on "account".
        val controller = backStackController(activity, "account", "discount")
        // The screen's Back goes through MainNavigation's controller holder, so that holder is
        // pointed at the test's controller.
        GlobalContext.get().get<MainNavigation>().controllerHolder.navController = controller
        val image = MediaImageLink("https://img.example/spring.png", null)
        // The description as drawn: the anchors keep only their link text.
        val description = "Read the rules and the FAQ."
        val discount = SelleVel(
            "c1", "Spring sale", ThemeMediaImageItem(image, image), "Save 10% on shoes",
            "Read the <a href=\"https://example.org/rules\">rules</a> and the <a href=\"https://example.org/faq\">FAQ</a>.",
            "SPRING10", listOf("Add shoes to the cart", "Enter the code at checkout"), "Valid until May",
        )
        val screen = SelleVelScreen().withArgs(SelleVelArgs(discount))
        activity.setContent { screen.Content() }
        settle()
        val view = activity.window.decorView
        assertEquals(
            listOf("Back", "Spring sale", "Save 10% on shoes", description, "SPRING10", "Copy code",
                "1.", "Add shoes to the cart", "2.", "Enter the code at checkout", "Valid until May"),
            StartProgram.screenText(view),
        )

        // Each tap opens the link under it, so the two taps give the two URLs in order.
        tap(view, description, "rules")
        tap(view, description, "FAQ")
        // A tap beside the links opens nothing.
        tap(view, description, "Read")
        assertEquals(listOf("https://example.org/rules", "https://example.org/faq"), opened)
        // The copy button puts the code on the clipboard and opens nothing.
        click(view, "Copy code")
        assertEquals(listOf("https://example.org/rules", "https://example.org/faq"), opened)
        assertEquals("SPRING10", activity.getSystemService(ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text?.toString())
        // Finds the screen's view model in the activity's ViewModelStore; single() checks that
        // exactly one was created.
        val viewModel = activity.viewModelStore.keys().map { activity.viewModelStore[it] }.filterIsInstance<SelleVelViewModel>().single()
        assertEquals(SelleVelScreenState(discount), viewModel.screenState.value)

        click(view, "Back")
        assertEquals("account", controller.currentDestination?.route)
        // Back opens no URL, so the count stays at two.
        assertEquals(2, opened.size)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aDiscountOpenedByItsIdIsFetchedAndShown() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Answers the account menu page with one discount, id c1, which the screen has to pick by
        // the id it was given.
        server.createContext("/api/account-menu-page") { exchange ->
            reply(exchange, 200, """{"sections":[],"helpAndContact":null,"helpMyAccount":null,"aboutUs":null,"discounts":[{"id":"c1",
                "title":"Spring sale","image":{"type":"IMAGE","light":{"url":"l","type":"IMAGE","visualContentType":null},
                "dark":{"url":"d","type":"IMAGE","visualContentType":null}},"header":"Save 10% on shoes","description":"d",
                "code":"SPRING10","instructionSteps":["one"],"footer":"f"}]}""")
        }
        server.start()
        try {
            // KoinSetup gets pointBffAt(server), so the coupon fetch is answered by the handler
            // above.
            startKoin(KoinSetup(pointBffAt(server), 1))
            loadKoinModules(module { single { calling<AppNavigator> { _, _ -> } } })
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            // The args carry no discount, only the id "c1".
            activity.setContent { SelleVelScreen().withArgs(SelleVelArgs(null, "c1")).Content() }
            val view = activity.window.decorView
            // Polls until the fetched code is drawn, as the fetch completes outside the test's
            // control.
            idleUntil { "SPRING10" in StartProgram.screenText(view) }
            assertEquals(listOf("Back", "Spring sale", "Save 10% on shoes"), StartProgram.screenText(view).take(3))
        } finally {
            server.stop(0)
        }
    }
}
