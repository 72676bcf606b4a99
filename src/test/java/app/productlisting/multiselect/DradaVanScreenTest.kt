/*
 * Runs the multiselect filter screen in a Robolectric activity and drives it through Compose
 * semantics rather than real touches. The show method builds the activity and a navigator whose
 * back stack ends at the filter route, then starts Koin with that navigator, sets the screen as
 * content, runs the test block and stops Koin. Tests look up nodes by exact text, call their
 * OnClick or SetText actions directly, and then run the main looper so that recomposition and
 * navigation finish before they assert. Each result is read back through
 * ScreenNavigator.consumeResult once the screen has popped to "listing". The layout tests fix the
 * screen size and compare node bounds.
 */
package app.productlisting.multiselect

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import app.filter.FilterId
import app.filter.FilterItemId
import app.filter.FilterItemWithCount
import app.filter.MultiSelectAppliedFilter
import app.filter.MultiselectSearchFilter
import app.navigation.ActivityNavigator
import app.navigation.ScreenNavigator
import app.navigation.args.withArgs
import app.navigation5.NavigationModules
import bff.noOp
import com.valvotra.modivoapp.feature.productlisting.common.DradaVanScreenArgs
import com.valvotra.modivoapp.feature.productlisting.filter.navResults.DradaVanScreenNavResult
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import parcel.AppNavigator
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.backStackController
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot

/** The multiselect filter screen: a tap ticks an item, a search narrows the list, the button (and Back, when they changed) hands the ticks back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DradaVanScreenTest {

    /** Shows the screen over [args] with the navigation module, the back stack at the listing then the filter, and runs [test] on it. */
    private fun show(args: DradaVanScreenArgs, test: ComponentActivity.(ActivityNavigator) -> Unit) {
        // setup() takes the activity through create, start and resume, so setContent below has a
        // live window to compose into.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val activityNavigator = object : ActivityNavigator {
            // "filters_multiselect" sits on top of "listing", so leaving the screen lands on
            // "listing", which the tests check as the current route.
            override val navController: NavController = backStackController(activity, "listing", "filters_multiselect")
        }
        // Koin is started before the screen is created and its content set, so anything the screen
        // resolves from Koin finds these definitions, including the same navigator the test later
        // inspects.
        startKoin { modules(NavigationModules.module, module { single<ActivityNavigator> { activityNavigator }; single { noOp<AppNavigator>() } }) }
        // stopKoin runs in finally so that a failed assertion does not leave the global Koin
        // context started; if it stayed started, the next test's startKoin would throw.
        try {
            val screen = DradaVanScreen().withArgs(args)
            activity.setContent { screen.Content() }
            // The block runs with the activity as its receiver, so nodes and click can be called
            // directly, and it receives the navigator to check the route and the result.
            activity.test(activityNavigator)
        } finally {
            stopKoin()
        }
    }

    /**
     * Merging folds child semantics into their clickable parent, so a row's label sits on the node
     * that carries OnClick; the unmerged tree keeps each text as its own node with its own bounds.
     */
    private fun ComponentActivity.nodes(merged: Boolean = true) = composeRoot(window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged)

    /**
     * The label must match exactly and in the same case; if no clickable node has it, first
     * throws, which fails the test.
     */
    private fun ComponentActivity.click(text: String) = nodes().first { SemanticsActions.OnClick in it.config &&
        it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }.config[SemanticsActions.OnClick].action!!()

    @Test
    fun ticksSearchesAndHandsTheSelectionBack() {
        // The ids are the labels in lower case ("adidas", "nike", "puma"), and the index gives the
        // counts 0, 1 and 2.
        val items = listOf("Adidas", "Nike", "puma").mapIndexed { count, label -> FilterItemWithCount(FilterItemId(label.lowercase()), label, count) }
        // The true flag goes with the search field used below, and "nike" starts out selected.
        show(DradaVanScreenArgs(MultiselectSearchFilter(FilterId("brand"), "Brand", true, items), setOf(FilterItemId("nike")))) { activityNavigator ->
            fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
            fun text() = StartProgram.screenText(window.decorView)
            // SetText replaces the whole field with the given text rather than appending to it,
            // and the first editable node is the search field.
            fun search(text: String) = nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
            // The first idle lets the initial composition and the view model's state settle before
            // anything is read.
            idle()

            // The ticked item heads the list; the bar offers "Clear", the button counts the ticks.
            assertTrue(text().containsAll(listOf("Brand", "Clear", "Nike", "Adidas", "puma", "Show results (1)")))
            // Nike is second in the items but comes before Adidas, because selected items lead the
            // list.
            assertTrue(text().indexOf("Nike") < text().indexOf("Adidas"))
            // Ticking Adidas raises the selection from one item to two, and the button label
            // follows.
            click("Adidas")
            idle()
            assertTrue("Show results (2)" in text())

            // A search that matches nothing empties the list; clearing the field brings it back.
            search("zz")
            idle()
            assertTrue(listOf("Nike", "Adidas", "puma").none { it in text() })
            // "PU" still finds "puma", so matching ignores case.
            search("PU")
            idle()
            assertEquals(listOf("puma"), listOf("Nike", "Adidas", "puma").filter { it in text() })
            // The "×" node clears the search field, and the full list returns.
            click("×")
            idle()
            assertTrue(text().containsAll(listOf("Nike", "Adidas", "puma")))

            // The button closes the screen and hands the ticked ids to the screen below.
            click("Show results (2)")
            idle()
            assertEquals("listing", activityNavigator.navController.currentDestination?.route)
            // The cast fails the test if no result was set or if it has a different type.
            val result = ScreenNavigator(activityNavigator).consumeResult()?.value as DradaVanScreenNavResult
            // The expected value is a list, so order counts: the preselected nike comes first,
            // then adidas in the order it was ticked.
            assertEquals(MultiSelectAppliedFilter(FilterId("brand"), listOf(FilterItemId("nike"), FilterItemId("adidas"))), result.appliedFilter)
        }
    }

    @Test
    fun backHandsAChangedSelectionBackAsTheOtherFiltersDo() {
        val items = listOf("Adidas", "Nike").mapIndexed { count, label -> FilterItemWithCount(FilterItemId(label.lowercase()), label, count) }
        // The false flag gives a screen without the search field, yet Back still returns the
        // changed selection.
        show(DradaVanScreenArgs(MultiselectSearchFilter(FilterId("brand"), "Brand", false, items), setOf(FilterItemId("nike")))) { activityNavigator ->
            fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
            idle()
            click("Adidas")
            idle()
            // The dispatcher's onBackPressed follows the same path as a system Back.
            onBackPressedDispatcher.onBackPressed()
            idle()
            assertEquals("listing", activityNavigator.navController.currentDestination?.route)
            val result = ScreenNavigator(activityNavigator).consumeResult()?.value as DradaVanScreenNavResult
            assertEquals(MultiSelectAppliedFilter(FilterId("brand"), listOf(FilterItemId("nike"), FilterItemId("adidas"))), result.appliedFilter)
        }
    }

    /**
     * The fixed qualifiers pin the width to 411dp, so the long name has to be constrained against
     * the Clear action.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLongFilterNameEndsBeforeTheClearButton() {
        val name = "Heel height and shape of the sole for women"
        show(DradaVanScreenArgs(MultiselectSearchFilter(FilterId("heel"), name, true, listOf(FilterItemWithCount(FilterItemId("low"), "Low", 3))), setOf(FilterItemId("low")))) {
            repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
            // The unmerged tree is needed here, because after merging the title and Clear texts
            // could share a parent node and so share its bounds.
            fun bounds(text: String) = nodes(merged = false).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }.boundsInRoot
            // A ticked item: the bar offers Clear at its end, beside the filter's name.
            val title = bounds(name)
            val clear = bounds("Clear")
            // The title's right edge must not pass Clear's left edge, which means the two do not
            // overlap; the message prints both rectangles.
            assertTrue("title $title, Clear $clear", title.right <= clear.left)
        }
    }

    @Test
    fun withoutSearchTheBarKeepsItsDividerWhenTheSelectionIsCleared() {
        // No local search: the divider under the bar is the line between the bar and the list.
        val items = listOf("Adidas", "Nike").mapIndexed { count, label -> FilterItemWithCount(FilterItemId(label.lowercase()), label, count) }
        show(DradaVanScreenArgs(MultiselectSearchFilter(FilterId("brand"), "Brand", false, items), setOf(FilterItemId("nike")))) {
            // measureAndLayoutForTest runs a layout pass after the looper, so the bounds read next
            // reflect the latest composition.
            fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); composeRoot(window.decorView)?.measureAndLayoutForTest() }
            fun top(text: String) = nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }.boundsInRoot.top
            idle()
            // Nike's top edge is recorded while the bar still shows Clear, to compare against
            // after it is gone.
            val withSelection = top("Nike")
            // Clear swaps the bar with its Clear action for the plain bar; the divider under it stays, so the list does not move.
            click("Clear")
            idle()
            // The message is the full screen text, shown when the check fails.
            assertTrue(StartProgram.screenText(window.decorView).toString(), "Clear" !in StartProgram.screenText(window.decorView))
            // An unchanged top edge for Nike shows that swapping the bar did not shift the list.
            assertEquals(withSelection, top("Nike"))
        }
    }
}
