/*
 * Tests the colour filter screen inside a Robolectric activity. The first test starts Koin and
 * puts a back stack of listing then filters_color into the program's navigation holder. It shows
 * four unticked colours and drives the screen by invoking the click actions of merged semantics
 * nodes found by their text, idling the main looper after each click so recomposition runs. Tick
 * state is read from each tile's toggleable state. After Apply it checks that the back stack
 * returned to listing and what the view model holds. The second test draws the bare content into a
 * bitmap with native graphics and measures how far each swatch's pixels stand out from the
 * background.
 */
package app.colorfilter

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.filter.ColorAppliedFilter
import app.filter.ColorFilterItem
import app.filter.FilterId
import app.filter.FilterItemId
import app.navigation.args.withArgs
import app.search.filter.ColorSearchFilterViewEntity
import bff.noOp
import com.valvotra.modivoapp.feature.productlisting.colorFilter.ColorFilterScreenArgs
import com.valvotra.modivoapp.feature.productlisting.colorFilter.ColorFilterScreenNavResults
import koin.KoinSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import designsystem.AppTheme
import palette.ColorDefaults
import parcel.AppNavigator
import pl.valvotra.modivoapp.MainNavigation
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.backStackController
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot

/** The colour filter screen: ticks toggle, the clear button unticks all, apply goes back with the ticked colours in the state's result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.colorfilter"])
class ColorFilterScreenTest {

    @After
    fun stop() {
        // Stopping Koin after each test lets the next startKoin begin from an empty global
        // context.
        stopKoin()
    }

    @Test
    fun twoTickedColoursAreAppliedAndAnUntickedOneIsNot() {
        startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1))
        // A no-op AppNavigator is loaded on top of the graph started above.
        loadKoinModules(module { single { noOp<AppNavigator>() } })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // filters_color sits on top of listing, so leaving the screen should land on listing, as
        // checked after Apply.
        val controller = backStackController(activity, "listing", "filters_color")
        // Navigation done through MainNavigation then acts on this activity's back stack; the
        // holder must be set before the content is shown.
        GlobalContext.get().get<MainNavigation>().controllerHolder.navController = controller
        val items = listOf(
            ColorFilterItem(FilterItemId("red"), "Red", Color.Red, false, false),
            ColorFilterItem(FilterItemId("blue"), "Blue", Color.Blue, false, false),
            ColorFilterItem(FilterItemId("green"), "Green", Color.Green, false, false),
            ColorFilterItem(FilterItemId("mix"), "Mix", Color.Gray, true, false),
        )
        val screen = ColorFilterScreen().withArgs(ColorFilterScreenArgs(ColorSearchFilterViewEntity(FilterId("colour"), "Colour", true, items)))
        activity.setContent { screen.Content() }
        // Idling runs the first composition before any text or node is read.
        shadowOf(Looper.getMainLooper()).idle()

        fun text() = StartProgram.screenText(activity.window.decorView)
        fun nodes() = composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        // Requiring OnClick skips the plain text nodes and finds the clickable tile or button
        // whose own text matches exactly.
        fun node(text: String): SemanticsNode = nodes().first { SemanticsActions.OnClick in it.config &&
            it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        fun click(text: String) {
            node(text).config[SemanticsActions.OnClick].action!!()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Labels come back in the list's order, not in click order, which is why the result below
        // is Red, Blue.
        fun ticked() = items.map { it.label }.filter { node(it).config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On }
        // With nothing ticked the Apply button carries no count, and no Clear button is shown.
        assertEquals(listOf("Back", "Colour", "Red", "Blue", "Green", "Mix", "Apply"), text())

        // One tick, then the clear button (shown only while something is ticked) unticks it again.
        click("Mix")
        assertEquals(listOf("Mix"), ticked())
        assertTrue(text().containsAll(listOf("Clear", "Apply (1)")))
        click("Clear")
        assertEquals(emptyList<String>(), ticked())
        assertTrue("Clear" !in text() && "Apply" in text())

        // Three ticks, one of them taken back: two colours are applied.
        click("Red")
        click("Green")
        click("Blue")
        // The second click on Green unticks it, leaving two ticked colours.
        click("Green")
        assertEquals(listOf("Red", "Blue"), ticked())
        // The button's label carries the count of ticked colours, two here.
        click("Apply (2)")
        assertEquals("listing", controller.currentDestination?.route)
        // The view model is found in the activity's own store; single() fails if there are none or
        // several.
        val viewModel = activity.viewModelStore.keys().map { activity.viewModelStore[it] }.filterIsInstance<ColorFilterViewModel>().single()
        // The result holds the item ids ("red", "blue"), not the labels.
        assertEquals(listOf("red", "blue"), viewModel.state.value.selectedNames)
        assertEquals(ColorAppliedFilter(FilterId("colour"), listOf("red", "blue")),
            (viewModel.state.value.navigationResult.value as ColorFilterScreenNavResults).appliedFilter)
        // A last idle drains any work queued by the navigation before the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Each colour's swatch stands out from the screen: a white one, and a multi-colour one (no colour of its own, as the listing's mapper gives it). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun everySwatchStandsOutFromTheScreen() {
        // No Koin graph is started here, because the content is given its state directly instead
        // of through the screen.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val items = listOf(
            ColorFilterItem(FilterItemId("white"), "White", Color.White, false, false),
            ColorFilterItem(FilterItemId("mix"), "Mix", ColorDefaults.defaultColor, true, false),
        )
        activity.setContent {
            AppTheme(darkTheme = false, providedValues = emptyList()) {
                ColorFilterContent(ColorFilterScreenState(FilterId("colour"), "Colour", items), {}, {})
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView
        composeRoot(view)!!.measureAndLayoutForTest()
        // The decor view is drawn into an ARGB_8888 bitmap of its own size so that single pixels
        // can be read.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Relative luminance plus 0.05 is the term used in the WCAG contrast ratio (L1 + 0.05) /
        // (L2 + 0.05).
        fun lum(x: Int, y: Int) = Color(bitmap.getPixel(x, y)).luminance() + 0.05
        // The pixel at x 1, halfway down the screen, is taken as the background.
        val screen = lum(1, view.height / 2)
        // The most a part of the swatch (40 dp, at the top of its tile) stands out: all of it, or its middle 20 dp.
        fun standsOut(label: String, inset: Float): Double {
            // The tile's window bounds come from its clickable node, matched by label as in the
            // first test.
            val tile = composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }.boundsInWindow
            // Density converts dp to pixels for the square sampled below.
            val dp = view.resources.displayMetrics.density
            // With inset 0 the sampled square spans the tile's centre ±20 dp and the 40 dp down
            // from its top; with inset 10 it spans centre ±10 dp and top + 10 to top + 30 dp.
            // Dividing the larger by the smaller keeps each ratio at 1 or more, and the maximum
            // over the square is returned.
            return ((tile.center.x - (20 - inset) * dp).toInt() until (tile.center.x + (20 - inset) * dp).toInt()).flatMap { x ->
                ((tile.top + inset * dp).toInt() until (tile.top + (40 - inset) * dp).toInt()).map { y -> lum(x, y) }
            }.maxOf { maxOf(it, screen) / minOf(it, screen) }
        }
        // The white swatch has its outline; the multi-colour one shows colours inside it.
        val contrasts = listOf(standsOut("White", 0f), standsOut("Mix", 10f))
        // 3.0 is the WCAG minimum contrast for non-text graphics, and both swatches must reach it.
        assertTrue("swatches against the screen: $contrasts", contrasts.all { it >= 3.0 })
    }
}
