package app.telmevel

import advertiser.AdvertiserDetailsResponse
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import designsystem.AppTheme
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.lanvirel.TelmeVelScreenState
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntityMapper
import errors.toAppError
import java.io.IOException
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot
import pl.valvotra.modivoapp.StartProgram.Companion.tapWord

/** The sponsored-offer sections: the advertiser's source, the loading and error states, the services link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.telmevel"])
// Real text layout, so a tap lands on the description it aims at.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TelmeVelSectionsTest {
    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)

    /** The activity goes, and its last frame runs, before the next test's. */
    @After
    fun stop() {
        activityController.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    private fun node(view: View, text: String): SemanticsNode = composeRoot(view)!!.semanticsOwner
        .getAllSemanticsNodes(mergingEnabled = true)
        .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }


    @Test
    fun advertisersShowTheirSourceLoadingAndErrorHideItAndTheDescriptionOpensTheServicesLink() {
        val state = mutableStateOf(TelmeVelScreenState(AdvertiserDetailsResponse("Shoe Co", "PL123")))
        val loading = mutableStateOf(false)
        val links = mutableListOf<String>()
        var backs = 0
        val activity = activityController.setup().get()
        activity.setContent { TelmeVelScreen(state.value, loading.value, { links += it }, { backs++ }) }
        settle()
        val view = activity.window.decorView
        val description = "This offer is shown because an advertiser paid for it."
        val sections = listOf("Sponsored offer", "About sponsored offers", description, "Offer source", "Offered by",
            "Shoe Co", "VAT ID: PL123", "Why you see this offer", "The offer was matched to you by:",
            "the page you are viewing", "the offer's parameters", "your profile")
        assertTrue(StartProgram.screenText(view).containsAll(sections))

        tapWord(view, description, "advertiser")
        tapWord(view, description, "shown")
        assertEquals(List(2) { "https://example.com/advertising-services" }, links)

        // No advertiser details: the source section is left out, the others stay.
        state.value = TelmeVelScreenState()
        settle()
        assertFalse(StartProgram.screenText(view).contains("Offer source"))
        assertTrue(StartProgram.screenText(view).containsAll(listOf(description, "Why you see this offer")))

        // Loading shows only the placeholders under the top bar.
        loading.value = true
        settle()
        assertEquals(listOf("Back", "Sponsored offer"), StartProgram.screenText(view))

        // An error takes over even while loading; its button reports an empty link.
        val error = AppErrorViewEntityMapper.create(IOException("down").toAppError())
        state.value = TelmeVelScreenState(appErrorViewEntity = error)
        settle()
        val retry = error.buttonText.resolve(activity)
        assertTrue(StartProgram.screenText(view).containsAll(listOf("Sponsored offer", error.title.resolve(activity), retry)))
        node(view, retry).config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        assertEquals("", links.last())
        assertEquals(3, links.size)

        // The top bar's back stays above every state.
        node(view, "Back").config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        assertEquals(1, backs)
    }

    /** In the dark theme each bullet stands out from the screen as its point's text does (its fixed grey was 1.9:1). */
    @Test
    fun inTheDarkThemeTheBulletsStandOutFromTheScreen() {
        val activity = activityController.setup().get()
        activity.setContent {
            AppTheme(darkTheme = true, providedValues = emptyList()) { TelmeVelScreen(TelmeVelScreenState(AdvertiserDetailsResponse("Shoe Co", "PL123")), false, {}, {}) }
        }
        settle()
        val view = activity.window.decorView
        val point = "the page you are viewing"
        assertTrue(StartProgram.textContrast(view, point) >= 3.0)
        // The 16 dp bullet stands 8 dp before the text, level with its top; the box around it holds the screen's colour too.
        val box = node(view, point).boundsInWindow
        val dp = view.resources.displayMetrics.density
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val drawn = ((box.left - 28 * dp).toInt() until (box.left - 4 * dp).toInt()).flatMap { x ->
            ((box.top - 4 * dp).toInt() until (box.top + 20 * dp).toInt()).map { y -> Color(bitmap.getPixel(x, y)).luminance() + 0.05 }
        }
        val screen = drawn.groupingBy { it }.eachCount().maxBy { it.value }.key
        val bullet = drawn.maxBy { kotlin.math.abs(it - screen) }
        assertTrue("bullet ${maxOf(bullet, screen) / minOf(bullet, screen)}:1", maxOf(bullet, screen) / minOf(bullet, screen) >= 3.0)
    }
}
