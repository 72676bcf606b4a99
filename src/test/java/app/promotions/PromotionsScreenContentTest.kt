package app.promotions

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.account.PromotionId
import app.account.PromotionsItem
import app.media2.MediaImageLink
import app.media2.ThemeMediaImageItem
import com.sun.net.httpserver.HttpServer
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntityMapper
import errors.toAppError
import java.io.IOException
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import org.robolectric.annotation.GraphicsMode
import android.os.SystemClock
import android.view.MotionEvent
import pl.valvotra.modivoapp.touch
import pl.jaltavik.PlTestRepositories.Companion.idleUntil
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot

/**
 * The promotions content: each promotion's light picture (fetched from a local server)
 * reports its own item when tapped; loading with no items shows only placeholders, no items the empty
 * message, and an error takes over with a retry; the top bar's back leaves.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.promotions"])
class PromotionsScreenContentTest {
    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val requested = Collections.synchronizedList(mutableListOf<String>())

    /** The activity goes, and its last frame runs, before the next test's. */
    @After
    fun stop() {
        activityController.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        server.stop(0)
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    private fun nodes(view: View): List<SemanticsNode> =
        composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    /** The tappable nodes with no text of their own: the promotions' pictures, in order. */
    private fun pictures(view: View) = nodes(view).filter {
        it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty()
    }

    private fun tap(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    @Test
    fun promotionsReportTheirOwnItemAndLoadingEmptyAndErrorStatesShowTheirs() {
        server.createContext("/") { exchange ->
            requested += exchange.requestURI.path
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
        }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}"
        fun item(id: String) = PromotionsItem(
            PromotionId(id),
            ThemeMediaImageItem(MediaImageLink("$base/$id-light.png", null), MediaImageLink("$base/$id-dark.png", null)),
        )
        val spring = item("spring")
        val summer = item("summer")
        val state = mutableStateOf(PromotionsScreenState(items = listOf(spring, summer), isLoading = false))
        val events = mutableListOf<PromotionsEvent>()
        var backs = 0
        val activity = activityController.setup().get()
        activity.setContent { PromotionsScreenContent(state.value, { events += it }, { backs++ }) }
        settle()
        val view = activity.window.decorView

        // Each promotion loads its light picture only.
        idleUntil { requested.size >= 2 }
        assertEquals(setOf("/spring-light.png", "/summer-light.png"), requested.toSet())
        assertEquals(listOf("Back", "Promotions"), StartProgram.screenText(view))
        val pictures = pictures(view)
        assertEquals(2, pictures.size)
        tap(pictures[1])
        tap(pictures[0])
        assertEquals(listOf<PromotionsEvent>(OnPromotionClick(summer), OnPromotionClick(spring)), events)

        // Still loading with items: the items stay.
        state.value = state.value.copy(isLoading = true)
        settle()
        assertEquals(2, pictures(view).size)

        // Loading with no items yet: only the placeholders, neither pictures nor the empty message.
        state.value = PromotionsScreenState()
        settle()
        assertEquals(listOf("Back", "Promotions"), StartProgram.screenText(view))
        assertTrue(pictures(view).isEmpty())

        // Loaded, no promotions: the empty message.
        state.value = PromotionsScreenState(isLoading = false)
        settle()
        assertTrue(StartProgram.screenText(view).containsAll(listOf("No promotions yet", "New promotions will show here.")))

        // An error takes over, items or not; its button asks for a retry.
        val error = AppErrorViewEntityMapper.create(IOException("down").toAppError())
        state.value = PromotionsScreenState(items = listOf(spring), isLoading = false, appErrorViewEntity = error)
        settle()
        val retry = error.buttonText.resolve(activity)
        assertTrue(StartProgram.screenText(view).containsAll(listOf("Promotions", error.title.resolve(activity), retry)))
        assertFalse(StartProgram.screenText(view).contains("No promotions yet"))
        assertTrue(pictures(view).isEmpty())
        tap(nodes(view).first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == retry } })
        assertEquals(OnRetryClick, events.last())
        assertEquals(3, events.size)

        tap(nodes(view).first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Back" } })
        assertEquals(1, backs)
    }

    /**
     * Opened, the screen loads with no promotions yet: its placeholders lay out (each of its states scrolls on its
     * own, as the placeholders and empty message do), and so does the empty message after them.
     */
    @Test
    fun theLoadingPlaceholdersAndTheEmptyMessageLayOutInTheScreen() {
        val state = mutableStateOf(PromotionsScreenState())
        val activity = activityController.setup().get()
        activity.setContent { PromotionsScreenContent(state.value, {}, {}) }
        settle()
        val view = activity.window.decorView
        composeRoot(view)!!.measureAndLayoutForTest()
        state.value = PromotionsScreenState(isLoading = false)
        settle()
        composeRoot(view)!!.measureAndLayoutForTest()
        val message = nodes(view).first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "No promotions yet" } }.boundsInRoot
        assertTrue("the empty message at $message", message.height > 0 && message.bottom <= view.height)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theLastOfTenPromotionsCanBeScrolledTo() {
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        server.createContext("/") { exchange ->
            requested += exchange.requestURI.path
            exchange.sendResponseHeaders(200, png.size.toLong())
            exchange.responseBody.use { it.write(png) }
        }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}"
        val items = (1..10).map { PromotionsItem(PromotionId("p$it"), ThemeMediaImageItem(MediaImageLink("$base/p$it.png", null), MediaImageLink("$base/p$it-dark.png", null))) }
        val activity = activityController.setup().get()
        activity.setContent { PromotionsScreenContent(PromotionsScreenState(items = items, isLoading = false), {}, {}) }
        val view = activity.window.decorView
        idleUntil { requested.size >= 10 }
        // Each picture is laid out once it has loaded (300 dp high), so the fourth starts below the screen.
        repeat(20) { Thread.sleep(50); settle() }
        // A finger drags the promotions up, four times from near the bottom to near the top.
        val root = composeRoot(view)!!.view
        repeat(4) {
            val time = SystemClock.uptimeMillis()
            (0..10).forEach { step ->
                root.touch(time, if (step == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, step * 16L, 800f - step * 70, ::settle)
            }
            root.touch(time, MotionEvent.ACTION_UP, 200L, 100f, ::settle)
        }
        composeRoot(view)!!.measureAndLayoutForTest()
        val last = pictures(view).last().boundsInRoot
        assertTrue("the last promotion at $last", last.height > 100f && last.bottom <= view.height)
    }
}
