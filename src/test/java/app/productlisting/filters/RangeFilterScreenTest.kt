package app.productlisting.filters

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import app.filter.FilterId
import app.filter.RangeAppliedFilter
import app.filter.RangeSearchFilter
import app.navigation.ActivityNavigator
import app.navigation.ScreenNavigator
import app.navigation.args.withArgs
import app.navigation5.NavigationModules
import bff.noOp
import com.valvotra.modivoapp.feature.productlisting.common.RangeScreenFilterArgs
import com.valvotra.modivoapp.feature.productlisting.filter.navResults.RangeFilterScreenNavResult
import java.math.BigDecimal
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import parcel.AppNavigator
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.backStackController
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot

/** The range filter screen: its fields take a typed range, apply and back hand it to the screen below. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.productlisting.filters", "app.filter.range.ui"])
class RangeFilterScreenTest {
    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)
    private val otherController = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun stop() {
        activityController.destroy()
        otherController.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    private val price = RangeSearchFilter(FilterId("price"), "Price", BigDecimal(0), BigDecimal(500), 0, "zł")

    /** Opens the screen over "listing" in [controller]'s activity, the view model from Koin as the program gives it. */
    private inner class Opened(controller: org.robolectric.android.controller.ActivityController<ComponentActivity>, applied: RangeAppliedFilter?, filter: RangeSearchFilter = price) {
        val activity: ComponentActivity = controller.setup().get()
        val navController = backStackController(activity, "listing", "filters_range")
        val navigator = object : ActivityNavigator {
            override val navController: NavController = this@Opened.navController
        }

        val screen: RangeFilterScreen

        init {
            startKoin { modules(NavigationModules.module, module { single<ActivityNavigator> { navigator }; single { noOp<AppNavigator>() } }) }
            screen = RangeFilterScreen().withArgs(RangeScreenFilterArgs(filter, applied))
            activity.setContent { screen.Content() }
            idle()
        }

        fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        fun text() = StartProgram.screenText(activity.window.decorView)
        fun nodes(): List<SemanticsNode> = composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        fun click(text: String) {
            nodes().first { SemanticsActions.OnClick in it.config &&
                it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }.config[SemanticsActions.OnClick].action!!()
            idle()
        }
        /** Types [value] into the lower (0) or upper (1) field and presses the keyboard's done. */
        fun type(field: Int, value: String) {
            val node = nodes().filter { SemanticsActions.SetText in it.config }[field]
            node.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
            idle()
            nodes().filter { SemanticsActions.SetText in it.config }[field].config[SemanticsActions.OnImeAction].action!!()
            idle()
        }
        fun result() = ScreenNavigator(navigator).consumeResult()
    }

    @Test
    fun aTypedRangeIsAppliedAndAnEmptyFieldSendsNothing() {
        val screen = Opened(activityController, RangeAppliedFilter(FilterId("price"), BigDecimal(100), BigDecimal(300)))
        assertTrue(screen.text().containsAll(listOf("Price", "Clear", "100 zł", "300 zł", "Apply (1)")))

        // An emptied field holds no number: nothing is sent, so the typed upper bound stays unformatted.
        screen.type(0, "")
        screen.type(1, "450")
        assertTrue(screen.text().containsAll(listOf("", "450", "Apply (1)")))
        assertFalse("450 zł" in screen.text())

        // Both fields hold numbers: the state formats them, and apply hands them back.
        screen.type(0, "150")
        assertTrue(screen.text().containsAll(listOf("150 zł", "450 zł")))
        screen.click("Apply (1)")
        assertEquals("listing", screen.navController.currentDestination?.route)
        assertEquals(RangeAppliedFilter(FilterId("price"), BigDecimal(150), BigDecimal(450)),
            (screen.result()?.value as RangeFilterScreenNavResult).appliedFilter)
    }

    @Test
    fun applyTakesABoundTypedWithoutTheKeyboardsDone() {
        val screen = Opened(activityController, RangeAppliedFilter(FilterId("price"), BigDecimal(100), BigDecimal(300)))
        // 150 typed into the lower field, then Apply straight away: the range shown is the one handed back.
        screen.nodes().filter { SemanticsActions.SetText in it.config }[0].config[SemanticsActions.SetText].action!!(AnnotatedString("150"))
        screen.idle()
        screen.click("Apply (1)")
        assertEquals("listing", screen.navController.currentDestination?.route)
        assertEquals(RangeAppliedFilter(FilterId("price"), BigDecimal(150), BigDecimal(300)),
            (screen.result()?.value as? RangeFilterScreenNavResult)?.appliedFilter)
    }

    @Test
    fun applyLeavesTheFullRangeOfPricesWithPenniesUnfiltered() {
        // Prices from 49.99 to 1299.49 zł, shown in whole złoty: the fields hold a range that takes them all in.
        val screen = Opened(activityController, null, RangeSearchFilter(FilterId("price"), "Price", BigDecimal("49.99"), BigDecimal("1299.49"), 0, "zł"))
        assertTrue(screen.text().containsAll(listOf("49 zł", "1300 zł")))
        screen.click("Apply")
        assertEquals("listing", screen.navController.currentDestination?.route)
        assertNull(screen.result()?.value)
    }

    @Test
    fun clearShowsTheFullRangeInBothFields() {
        // Applied "from 100": the upper field shows the bound before Clear as after it.
        val screen = Opened(activityController, RangeAppliedFilter(FilterId("price"), BigDecimal(100), null))
        fun fields() = screen.nodes().filter { SemanticsActions.SetText in it.config }
        // An upper bound typed but not confirmed, then Clear: both fields show the full range that apply would send.
        fields()[1].config[SemanticsActions.SetText].action!!(AnnotatedString("250"))
        screen.idle()
        screen.click("Clear")
        assertEquals(listOf("0 zł", "500 zł"), fields().map { it.config[SemanticsProperties.EditableText].text })
    }

    @Test
    fun backHandsBackAClearedRangeAndNothingForAnUntouchedOne() {
        // Clear goes back to the full range; back then clears the applied filter below.
        val cleared = Opened(activityController, RangeAppliedFilter(FilterId("price"), BigDecimal(100), null))
        assertTrue(cleared.text().containsAll(listOf("100 zł", "500 zł", "Clear", "Apply (1)")))
        cleared.click("Clear")
        assertTrue(cleared.text().containsAll(listOf("0 zł", "500 zł", "Apply")))
        assertFalse("Clear" in cleared.text())
        cleared.activity.onBackPressedDispatcher.onBackPressed()
        cleared.idle()
        assertEquals("listing", cleared.navController.currentDestination?.route)
        assertEquals(RangeAppliedFilter(FilterId("price"), null, null),
            (cleared.result()?.value as RangeFilterScreenNavResult).appliedFilter)
        stopKoin()

        // Nothing applied and nothing changed: back leaves with an empty result.
        val untouched = Opened(otherController, null)
        assertFalse("Clear" in untouched.text())
        untouched.activity.onBackPressedDispatcher.onBackPressed()
        untouched.idle()
        assertEquals("listing", untouched.navController.currentDestination?.route)
        assertNull(untouched.result()?.value)
    }
}
